/*
 * Opens the skill, health knowledge and good material lists and waits for known entries. On the
 * first two lists it also favourites one item through the row's ivcollect button and checks user
 * 1's favorites rows.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.getnewskill.GetNewSkillActivity;
import com.garritia.youchi.activity.goodmaterial.GoodMaterialActivity;
import com.garritia.youchi.activity.healthwiki.HealthWikiActivity;

import org.junit.Test;

/** Skills, health knowledge and good materials: lists and favourites. */
public class OlderWikiTest extends OlderTest {

    @Test
    public void getNewSkillActivity_listsSkillsAndFavouritesOne() {
        login();
        GetNewSkillActivity screen = start(GetNewSkillActivity.class, "type_token", token);
        waitForText(screen, "鸡蛋怎么煎才圆");
        // The row is found by its title. Favouriting it must add exactly one favorites row for
        // skill 3.
        clickInRow(screen, "炒糖色的正确方法", R.id.ivcollect);
        waitFor("favourite", () -> store().count("favorites", "userId", 1, "targetType", "skill", "targetId", 3) == 1);
    }

    @Test
    public void healthWikiActivity_listsKnowledgeAndFavouritesOne() {
        login();
        HealthWikiActivity screen = start(HealthWikiActivity.class, "type_token", token);
        waitForText(screen, "喝牛奶的最佳时间");
        clickInRow(screen, "豆腐和菠菜能一起吃吗", R.id.ivcollect);
        waitFor("favourite", () -> store().count("favorites", "userId", 1, "targetType", "knowledge", "targetId", 3) == 1);
        // Two knowledge favourites afterwards means user 1 already had one and the click added
        // exactly one more.
        assertEquals(2, store().count("favorites", "userId", 1, "targetType", "knowledge"));
    }

    @Test
    public void goodMaterialActivity_listsGoodMaterials() {
        // Opened without login(), so this list must load without a session.
        GoodMaterialActivity screen = start(GoodMaterialActivity.class);
        waitForText(screen, "沙瓤番茄怎么挑");
        waitForText(screen, "当季好芒果");
    }
}
