/*
 * Converts recipe data between the Cheats model and the StaticCheatsVo form object in both
 * directions, copying scalar fields and rebuilding the material and step lists element by element.
 * The Cheats-to-form direction also derives selector positions from the difficulty text and the
 * minimum spend time, using the string array R.array.cheats_difficulty. The form-to-Cheats
 * direction stamps the result with the logged-in user read from UserInfoPreference and resets the
 * like and favourite flags. Both methods fill a target the caller supplies, in place, and return
 * silently without changing anything when a required input is missing.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.send.cheats.vo.StaticCheatsVo;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeMaterialVo;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeStepVo;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.model.AppUser;
import com.garritia.youchi.vo.model.Cheats;
import com.garritia.youchi.vo.model.CheatsMateria;
import com.garritia.youchi.vo.model.CheatsStep;

import java.util.ArrayList;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class BeanUtil {

    /**
     * Static-only helper; any attempt to create an instance throws.
     */
    private BeanUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Copies a Cheats into a StaticCheatsVo.
     *
     * @param cheats         source
     * @param staticCheatsVo target
     */
    public static void transform(Context context, Cheats cheats, StaticCheatsVo staticCheatsVo) {
        // A null source or target is a silent no-op, so the caller cannot tell it apart from a
        // successful copy.
        if (cheats == null || staticCheatsVo == null) {
            return;
        }

        staticCheatsVo.setCheatsId(cheats.getId());
        staticCheatsVo.setYouchiId(cheats.getYouchiId());
        staticCheatsVo.setName(cheats.getName());

        // The difficulty index is the position of the first array entry equal to the stored
        // difficulty ignoring case, so a match at entry 2 gives index 2. With no match, or a null
        // difficulty (equalsIgnoreCase returns false for null), the target keeps whatever index it
        // already had.
        String[] difficulties = context.getResources().getStringArray(R.array.cheats_difficulty);
        for (int i = 0; i < difficulties.length; i++) {
            String name = difficulties[i];
            if (name.equalsIgnoreCase(cheats.getDifficulty())) {
                staticCheatsVo.setDifficultyIndex(i);
                break;
            }
        }
        // The raw difficulty text is copied whether or not an index was found.
        staticCheatsVo.setDifficulty(cheats.getDifficulty());

        // Maps the minimum spend time to a selector position: 10 gives 1, 30 gives 2, and both 60
        // and -1 give 3. Any other value, 0 included, leaves the target's spend-time index
        // unchanged, while the raw min and max are still copied below.
        switch (cheats.getMinSpendTime()) {
            case -1:
                staticCheatsVo.setSpendTimeIndex(3);
                break;
            case 10:
                staticCheatsVo.setSpendTimeIndex(1);
                break;
            case 30:
                staticCheatsVo.setSpendTimeIndex(2);
                break;
            case 60:
                staticCheatsVo.setSpendTimeIndex(3);
                break;
        }
        staticCheatsVo.setMinSpendTime(cheats.getMinSpendTime());
        staticCheatsVo.setMaxSpendTime(cheats.getMaxSpendTime());
        staticCheatsVo.setDescription(cheats.getDescription());
        staticCheatsVo.setRecipeFile(cheats.getImagePath());
        staticCheatsVo.setRecipeFileWidth(cheats.getImageWidth());
        staticCheatsVo.setRecipeFileHeight(cheats.getImageHeight());

        // A null material list leaves the target's list untouched rather than clearing it, while
        // an empty list yields a new empty list.
        if (cheats.getRecipeMaterialList() != null) {
            List<StaticRecipeMaterialVo> staticRecipeMaterialVoList = new ArrayList<StaticRecipeMaterialVo>();
            for (int i = 0; i < cheats.getRecipeMaterialList().size(); i++) {
                CheatsMateria cheatsMateria = cheats.getRecipeMaterialList().get(i);

                StaticRecipeMaterialVo staticRecipeMaterialVo = new StaticRecipeMaterialVo();
                // Each material records its 0-based position in the source list as its index.
                // Steps get no such index and keep only their seqNo.
                staticRecipeMaterialVo.setIndex(i);
                staticRecipeMaterialVo.setId(cheatsMateria.getMaterialId());
                staticRecipeMaterialVo.setMaterialName(cheatsMateria.getMaterialName());
                staticRecipeMaterialVo.setQuantity(cheatsMateria.getQuantity());

                staticRecipeMaterialVoList.add(staticRecipeMaterialVo);
            }
            staticCheatsVo.setRecipeMaterialVoList(staticRecipeMaterialVoList);
        }

        if (cheats.getRecipeStepList() != null) {
            List<StaticRecipeStepVo> recipeStepVoList = new ArrayList<StaticRecipeStepVo>();
            for (int i = 0; i < cheats.getRecipeStepList().size(); i++) {
                CheatsStep cheatsStep = cheats.getRecipeStepList().get(i);

                StaticRecipeStepVo staticRecipeStepVo = new StaticRecipeStepVo();
                staticRecipeStepVo.setId(cheatsStep.getId());
                staticRecipeStepVo.setSeqNo(cheatsStep.getSeqNo());
                staticRecipeStepVo.setFile(cheatsStep.getImagePath());
                staticRecipeStepVo.setFileWidth(cheatsStep.getImageWidth());
                staticRecipeStepVo.setFileHeight(cheatsStep.getImageHeight());
                staticRecipeStepVo.setDescription(cheatsStep.getDescription());

                recipeStepVoList.add(staticRecipeStepVo);
            }
            staticCheatsVo.setRecipeStepVoList(recipeStepVoList);
        }
    }

    /**
     * Copies a StaticCheatsVo into a Cheats, filling in the logged-in user.
     * Does nothing when no user is logged in.
     *
     * @param staticCheatsVo source
     * @param cheats         target
     */
    public static void transform(Context context, StaticCheatsVo staticCheatsVo, Cheats cheats) {
        // The user is read before the null checks, so context must be non-null even when the other
        // arguments are null.
        UserVo userinfo = UserInfoPreference.getLoginUser(context);

        // Conversion needs a logged-in user with both an AppUser and a non-empty token; without
        // them the target is left unchanged.
        if (staticCheatsVo == null || cheats == null || userinfo == null || userinfo.getAppUser() == null || TextUtils.isEmpty(userinfo.getToken())) {
            return;
        }

        AppUser appUser = userinfo.getAppUser();

        cheats.setId(staticCheatsVo.getCheatsId());
        cheats.setYouchiId(staticCheatsVo.getYouchiId());
        // Author fields come from the current user, not from the form, so the result is attributed
        // to whoever is logged in at call time.
        cheats.setUserId(appUser.getId());
        cheats.setUserName(appUser.getNickName());
        cheats.setUserImage(appUser.getImagePath());
        cheats.setImageWidth(staticCheatsVo.getRecipeFileWidth());
        cheats.setImageHeight(staticCheatsVo.getRecipeFileHeight());
        cheats.setImagePath(staticCheatsVo.getRecipeFile());
        cheats.setName(staticCheatsVo.getName());
        cheats.setDescription(staticCheatsVo.getDescription());
        cheats.setDifficulty(staticCheatsVo.getDifficulty());
        cheats.setMinSpendTime(staticCheatsVo.getMinSpendTime());
        cheats.setMaxSpendTime(staticCheatsVo.getMaxSpendTime());
        // The result starts as neither liked nor favourited, whatever the target held before.
        cheats.setIsLike(VoParamConstant.LIKE_TYPE_UNLIKE);
        cheats.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);

        // The material index held in the form is not copied back; order in the new list follows
        // the form's list.
        if (staticCheatsVo.getRecipeMaterialVoList() != null) {
            List<CheatsMateria> recipeMaterialList = new ArrayList<CheatsMateria>();
            for (int i = 0; i < staticCheatsVo.getRecipeMaterialVoList().size(); i++) {
                StaticRecipeMaterialVo staticRecipeMaterialVo = staticCheatsVo.getRecipeMaterialVoList().get(i);

                CheatsMateria cheatsMateria = new CheatsMateria();
                cheatsMateria.setMaterialId(staticRecipeMaterialVo.getId());
                cheatsMateria.setMaterialName(staticRecipeMaterialVo.getMaterialName());
                cheatsMateria.setQuantity(staticRecipeMaterialVo.getQuantity());

                recipeMaterialList.add(cheatsMateria);
            }
            cheats.setRecipeMaterialList(recipeMaterialList);
        }

        if (staticCheatsVo.getRecipeStepVoList() != null) {
            List<CheatsStep> recipeStepList = new ArrayList<CheatsStep>();
            for (int i = 0; i < staticCheatsVo.getRecipeStepVoList().size(); i++) {
                StaticRecipeStepVo staticRecipeStepVo = staticCheatsVo.getRecipeStepVoList().get(i);

                CheatsStep cheatsStep = new CheatsStep();
                cheatsStep.setId(staticRecipeStepVo.getId());
                cheatsStep.setSeqNo(staticRecipeStepVo.getSeqNo());
                cheatsStep.setImageWidth(staticRecipeStepVo.getFileWidth());
                cheatsStep.setImageHeight(staticRecipeStepVo.getFileHeight());
                cheatsStep.setImagePath(staticRecipeStepVo.getFile());
                cheatsStep.setDescription(staticRecipeStepVo.getDescription());

                recipeStepList.add(cheatsStep);
            }
            cheats.setRecipeStepList(recipeStepList);
        }
    }

}
