/*
 * Tests the recipe detail screen against the test server's store. openRecipe builds the screen for
 * a recipe id and waits for its details to load. text() reads what a TextView, or the first
 * TextView nested inside a view group, shows. The tests check the shown details, that liking
 * toggles the stored like count, that logged-out taps start the login screen, and that comments
 * and reports are checked for empty input and then stored.
 */
package com.garritia.youchi.foodie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.ReportActivity;
import com.garritia.youchi.activity.details.CheatsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** FOOD-6 view a recipe; SOC-1 like, SOC-3 comment, SOC-11 report on it */
public class CheatsTest extends AppTest {

    /**
     * The id goes in the "intent_cheats_id" extra and setup() carries the activity through create,
     * start and resume. The details arrive later, so the method returns only once tvName is
     * non-empty and no longer shows the literal "Name".
     */
    static CheatsDetailActivity openRecipe(int id) {
        Intent intent = new Intent(context(), CheatsDetailActivity.class).putExtra("intent_cheats_id", id);
        CheatsDetailActivity activity = Robolectric.buildActivity(CheatsDetailActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tvName);
        waitFor("recipe details", () -> name.getText().length() > 0 && !name.getText().toString().equals("Name"));
        return activity;
    }

    /** the text a TextView, or the first TextView inside a view group (HorizontalIconView), shows */
    static String text(android.app.Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /**
     * Searches depth-first. A TextView gives its own text and any other non-group view gives null.
     * A group returns the first non-null result among its children in child order, so null means
     * no TextView was found. Example: a group holding an ImageView and then a TextView showing "3"
     * returns "3".
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = text(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void food6_showsRecipeWithMaterialsAndSteps() {
        CheatsDetailActivity activity = openRecipe(1);
        assertEquals("番茄炒蛋", text(activity, R.id.tvName));
        assertEquals("厨房老李", text(activity, R.id.tvUserName));
        assertEquals(4, ((android.view.ViewGroup) activity.findViewById(R.id.llcheatsMaterialList)).getChildCount());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.llCheatsStepList)).getChildCount() > 0);
        // Only the leading character of the count is checked, so the number may carry trailing
        // text such as an icon label.
        assertTrue(text(activity, R.id.hivPraiseNumber).startsWith("3"));
    }

    @Test
    public void soc1_likeAddsToServerCount() {
        loginAs("13800000002", "654321");
        CheatsDetailActivity activity = openRecipe(1);
        click(activity, R.id.hvlike);
        // The seeded count of 3 rises to 4 on screen and in the store. The second tap on the same
        // control takes it back to 3, so the like toggles.
        waitFor("like count", () -> text(activity, R.id.hivPraiseNumber).startsWith("4"));
        assertEquals(4, server.store().count("likes", "targetType", "recipe", "targetId", 1));
        click(activity, R.id.hvlike);
        waitFor("unlike count", () -> text(activity, R.id.hivPraiseNumber).startsWith("3"));
        assertEquals(3, server.store().count("likes", "targetType", "recipe", "targetId", 1));
    }

    @Test
    public void soc1_soc3_soc11_withoutLoginOpenLogin() {
        CheatsDetailActivity activity = openRecipe(1);
        // getNextStartedActivity removes one queued intent per call, so each assertion checks the
        // intent started by the tap just before it.
        for (int id : new int[]{R.id.hvlike, R.id.llComment, R.id.ibReport}) {
            click(activity, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The count is still the seeded 3, so the logged-out like tap never reached the server.
        assertEquals(3, server.store().count("likes", "targetType", "recipe", "targetId", 1));
    }

    @Test
    public void soc3_commentIsStored() {
        loginAs("13800000004", "888888");
        CheatsDetailActivity activity = openRecipe(1);
        click(activity, R.id.llComment);
        // The comment input is a popup window, not an activity, so it is fetched as the latest
        // popup known to the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        // Sending with an empty input must show the empty-field toast at once, with no wait.
        click(root.findViewById(R.id.btnSend));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.etInput)).setText("看着就好吃");
        click(root.findViewById(R.id.btnSend));
        waitForToast("评论成功");
        // Exactly one matching row must exist, carrying the logged-in user's id 4 along with the
        // recipe target and the typed text.
        assertEquals(1, server.store().count("comments", "targetType", "recipe", "targetId", 1, "userId", 4, "comment", "看着就好吃"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void soc11_reportNeedsReasonAndIsStored() {
        loginAs("13800000001", "123456");
        CheatsDetailActivity detail = openRecipe(1);
        // The report screen is built from the captured intent, so it receives whatever extras the
        // detail screen put into it.
        click(detail, R.id.ibReport);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        click(report, R.id.btnReport);
        assertEquals("举报类型不能为空", ShadowToast.getTextOfLatestToast());
        // Choosing the rbCopy option is enough to pass the type check. The stored complaint must
        // have originalType 2, actionId 1 (the recipe id), the expected description string and
        // user 1.
        click(report, R.id.rbCopy);
        click(report, R.id.btnReport);
        waitForToast("举报成功");
        assertTrue(report.isFinishing());
        assertEquals(1, server.store().count("complaints", "originalType", 2, "actionId", 1, "description", "抄袭内容", "userId", 1));
    }
}
