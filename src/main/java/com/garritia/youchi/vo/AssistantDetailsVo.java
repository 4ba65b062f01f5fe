/*
 * Bundles one Assistant with a MaterialVo and a RecipeVo so the three travel together as one
 * object. Every field starts null and changes only through its setter, and each getter returns the
 * stored reference.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.Assistant;

public class AssistantDetailsVo {
	private Assistant assistant;
	private MaterialVo materials;
	private RecipeVo recipes;
	public Assistant getAssistant() {
		return assistant;
	}
	public void setAssistant(Assistant assistant) {
		this.assistant = assistant;
	}
	public MaterialVo getMaterials() {
		return materials;
	}
	public void setMaterials(MaterialVo materials) {
		this.materials = materials;
	}
	public RecipeVo getRecipes() {
		return recipes;
	}
	public void setRecipes(RecipeVo recipes) {
		this.recipes = recipes;
	}
}
