/*
 * Pairs an AppUserVo with a RecipeVo in one mutable holder. Both references start null and are set
 * independently through their setters.
 */
package com.garritia.youchi.vo;

public class RecipevoAndUserVo {
	private AppUserVo appUserPage;
	private RecipeVo recipePage;

	public AppUserVo getAppUserPage() {
		return appUserPage;
	}

	public void setAppUserPage(AppUserVo appUserPage) {
		this.appUserPage = appUserPage;
	}

	public RecipeVo getRecipePage() {
		return recipePage;
	}

	public void setRecipePage(RecipeVo recipePage) {
		this.recipePage = recipePage;
	}
}
