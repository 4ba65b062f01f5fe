/*
 * Tests choosing body states and autocompleting a food name while writing a recipe, waiting for
 * seeded text, acting on widgets by id, then checking the store or the field's text.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.privatecustomization.PrivateCustomizationStateAddActivity;
import com.garritia.youchi.activity.share.AddFoodActivity;
import com.garritia.youchi.view.fancycoverflow.FancyCoverFlow;

import org.junit.Test;

/** Choosing body states; adding a food to a recipe being written. */
public class OlderShareStateTest extends OlderTest {

    @Test
    public void privateCustomizationStateAddActivity_savesTheChosenStates() {
        login();
        PrivateCustomizationStateAddActivity screen = start(PrivateCustomizationStateAddActivity.class);
        waitForText(screen, "减肥瘦身");
        ((FancyCoverFlow) screen.findViewById(R.id.fcfState)).setSelection(3);
        click(screen, R.id.btnAdd);
        waitForText(screen, "健身增肌");
        click(screen, R.id.ibClose);
        waitFor("saved", screen::isFinishing);
        assertEquals(1, store().count("userStates", "userId", 1, "stateId", 4));
        // Three rows means user 1's two seeded states plus the one just added.
        assertEquals(3, store().count("userStates", "userId", 1));
    }

    @Test
    public void addFoodActivity_suggestsMaterialsByName() {
        AddFoodActivity screen = start(AddFoodActivity.class);
        type(screen, R.id.actvFoodName, "豆");
        // Typing 豆 must offer 嫩豆腐 as a suggestion row, and clicking that row's llLayout fills the
        // field with it.
        clickInRow(screen, "嫩豆腐", R.id.llLayout);
        assertEquals("嫩豆腐", ((TextView) screen.findViewById(R.id.actvFoodName)).getText().toString());
    }
}
