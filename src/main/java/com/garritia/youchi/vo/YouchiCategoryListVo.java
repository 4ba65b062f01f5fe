/*
 * Gathers six independent header objects into one container: assistant, good material, hot user,
 * knowledge, recipe category and special. This lets them be passed or filled as a unit. Each field
 * has a plain getter and setter, starts null, and is replaced only when its setter is called, so a
 * consumer must handle any header that was never set. No field depends on another, and no call
 * order is needed.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.AssistantHeader;
import com.garritia.youchi.vo.serverobj.GoodMaterialHeader;
import com.garritia.youchi.vo.serverobj.HotuserHeader;
import com.garritia.youchi.vo.serverobj.KnowledgeHeader;
import com.garritia.youchi.vo.serverobj.RecipeCategoryHeader;
import com.garritia.youchi.vo.serverobj.SpecialHeader;

public class YouchiCategoryListVo {
	/**
	 * Getters hand back the stored reference itself rather than a copy, and setters keep whatever
	 * reference they are given, including null.
	 */
	private AssistantHeader assistantHeader;
	private GoodMaterialHeader goodMaterialHeader;
	private HotuserHeader hotuserHeader;
	private KnowledgeHeader knowledgeHeader;
	private RecipeCategoryHeader recipeCategoryHeader;
	private SpecialHeader specialHeader;

	public AssistantHeader getAssistantHeader() {
		return assistantHeader;
	}

	public void setAssistantHeader(AssistantHeader assistantHeader) {
		this.assistantHeader = assistantHeader;
	}

	public GoodMaterialHeader getGoodMaterialHeader() {
		return goodMaterialHeader;
	}

	public void setGoodMaterialHeader(GoodMaterialHeader goodMaterialHeader) {
		this.goodMaterialHeader = goodMaterialHeader;
	}

	public HotuserHeader getHotuserHeader() {
		return hotuserHeader;
	}

	public void setHotuserHeader(HotuserHeader hotuserHeader) {
		this.hotuserHeader = hotuserHeader;
	}

	public KnowledgeHeader getKnowledgeHeader() {
		return knowledgeHeader;
	}

	public void setKnowledgeHeader(KnowledgeHeader knowledgeHeader) {
		this.knowledgeHeader = knowledgeHeader;
	}

	public RecipeCategoryHeader getRecipeCategoryHeader() {
		return recipeCategoryHeader;
	}

	public void setRecipeCategoryHeader(
			RecipeCategoryHeader recipeCategoryHeader) {
		this.recipeCategoryHeader = recipeCategoryHeader;
	}

	public SpecialHeader getSpecialHeader() {
		return specialHeader;
	}

	public void setSpecialHeader(SpecialHeader specialHeader) {
		this.specialHeader = specialHeader;
	}
}
