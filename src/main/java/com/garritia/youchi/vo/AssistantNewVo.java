/*
 * Bundles an Assistant with a MaterialAssistantVo and a RecipeAssistantVo so they can be passed as
 * one object, with each field set through its own setter.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.Assistant;

public class AssistantNewVo {
	private Assistant assistant;
	/**
	 * The two page fields are independent of the assistant field: nothing here checks that they
	 * belong to the same assistant, and any field never set stays null.
	 */
	private MaterialAssistantVo materialAssistantPage;
	private RecipeAssistantVo recipeAssistantPage;
	public Assistant getAssistant() {
		return assistant;
	}
	public void setAssistant(Assistant assistant) {
		this.assistant = assistant;
	}
	public MaterialAssistantVo getMaterialAssistantPage() {
		return materialAssistantPage;
	}
	public void setMaterialAssistantPage(MaterialAssistantVo materialAssistantPage) {
		this.materialAssistantPage = materialAssistantPage;
	}
	public RecipeAssistantVo getRecipeAssistantPage() {
		return recipeAssistantPage;
	}
	public void setRecipeAssistantPage(RecipeAssistantVo recipeAssistantPage) {
		this.recipeAssistantPage = recipeAssistantPage;
	}
}
