/*
 * Holds one material record as a mutable bean: text fields, nullable numeric values, dates held as
 * strings, three child lists and a list of Recipe objects. Every member is a plain getter or
 * setter that stores or returns exactly the value given. There is no parsing, range checking or
 * copying, so callers share the same list instances. Boxed fields start null except the two
 * Integer status fields, which start at 0. Material and MaterialAssistant can refer to each other,
 * so object graphs built from them may loop.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

import java.util.List;

public class Material extends AbstractEntity {

	/**
	 * Dates are kept as String, so their format is whatever the producer wrote; nothing here
	 * parses or validates them.
	 */
	private Long approvaledBy;
	private String approvaledDate;
    private Long categoryId;
    private String categoryName;
	private Long certificatedBy;
	private String certificatedDate;
	private String description;
	private String effect;
	private String html5Path;
	/**
	 * Humidity, PM and temperature each use a Double start, a Double end and a Long flag. The
	 * class does not check that start is at most end or relate the flag to the pair, and any of
	 * the three may be null.
	 */
	private Double humidityEnd;
	private Long humidityFlag;
	private Double humidityStart;
	private Long imageId;
	private String imagePath;
	/**
	 * These lists start null rather than empty, so code iterating over them must check for null
	 * first.
	 */
	private List<MaterialAssistant> materialAssistantList;
	private List<MaterialMonth> materialMonthList;
	private List<MaterialState> materialStateList;
	private String monthDesc;
	private Long monthFlag;
	private String name;
	private String nutrition;
	private Double pmEnd;
	private Long pmFlag;
	private Double pmStart;
	private String qrcodePath;
	private List<Recipe> recipeList;
	private Long stateFlag;
	private String suitableFor;
	private String taboo;
	private Double temperatureEnd;
	private Long temperatureFlag;
	private Double temperatureStart ;
	private String tips;
	/**
	 * Starts at 0 so a new object reads as the no case rather than null; the setter accepts any
	 * Integer, including null or values other than 0 and 1.
	 */
	private Integer isCertificated = 0; //0否 1是
	/**
	 * Also starts at 0 rather than null; setIsApprovaled can overwrite it with any Integer, null
	 * included.
	 */
	private Integer isApprovaled = 0;

	/**
	 * Sets nothing beyond the field initialisers, so only isCertificated and isApprovaled are
	 * non-null afterwards.
	 */
	public Material() {
	}

	public Long getApprovaledBy() {
		return this.approvaledBy;
	}

	public void setApprovaledBy(Long approvaledBy) {
		this.approvaledBy = approvaledBy;
	}

	public String getApprovaledDate() {
		return this.approvaledDate;
	}

	public void setApprovaledDate(String approvaledDate) {
		this.approvaledDate = approvaledDate;
	}
	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Long getCertificatedBy() {
		return this.certificatedBy;
	}

	public void setCertificatedBy(Long certificatedBy) {
		this.certificatedBy = certificatedBy;
	}

	public String getCertificatedDate() {
		return this.certificatedDate;
	}

	public void setCertificatedDate(String certificatedDate) {
		this.certificatedDate = certificatedDate ;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEffect() {
		return this.effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public String getHtml5Path() {
		return this.html5Path;
	}

	public void setHtml5Path(String html5Path) {
		this.html5Path = html5Path;
	}

	public Double getHumidityEnd() {
		return this.humidityEnd;
	}

	public void setHumidityEnd(Double humidityEnd) {
		this.humidityEnd = humidityEnd;
	}

	public Long getHumidityFlag() {
		return this.humidityFlag;
	}

	public void setHumidityFlag(Long humidityFlag) {
		this.humidityFlag = humidityFlag;
	}

	public Double getHumidityStart() {
		return this.humidityStart;
	}

	public void setHumidityStart(Double humidityStart) {
		this.humidityStart = humidityStart;
	}

	public Long getImageId() {
		return this.imageId;
	}

	public void setImageId(Long imageId) {
		this.imageId = imageId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	/**
	 * Returns the Integer as stored; unboxing it into an int throws NullPointerException if a
	 * caller has set it to null.
	 */
	public Integer getIsApprovaled() {
		return isApprovaled;
	}
	public void setIsApprovaled(Integer isApprovaled) {
		this.isApprovaled = isApprovaled;
	}
	public Integer getIsCertificated() {
		return isCertificated;
	}
	public void setIsCertificated(Integer isCertificated) {
		this.isCertificated = isCertificated;
	}
	/**
	 * Returns the list reference itself, so adding to or removing from it changes this object's
	 * contents.
	 */
	public List<MaterialAssistant> getMaterialAssistantList() {
		return this.materialAssistantList;
	}

	/**
	 * Stores the caller's list without copying, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setMaterialAssistantList(List<MaterialAssistant> materialAssistantList) {
		this.materialAssistantList = materialAssistantList;
	}

	public List<MaterialMonth> getMaterialMonthList() {
		return this.materialMonthList;
	}

	public void setMaterialMonthList(List<MaterialMonth> materialMonthList) {
		this.materialMonthList = materialMonthList;
	}

	public List<MaterialState> getMaterialStateList() {
		return this.materialStateList;
	}

	public void setMaterialStateList(List<MaterialState> materialStateList) {
		this.materialStateList = materialStateList;
	}

	public String getMonthDesc() {
		return this.monthDesc;
	}

	public void setMonthDesc(String monthDesc) {
		this.monthDesc = monthDesc;
	}

	public Long getMonthFlag() {
		return this.monthFlag;
	}

	public void setMonthFlag(Long monthFlag) {
		this.monthFlag = monthFlag;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNutrition() {
		return this.nutrition;
	}

	public void setNutrition(String nutrition) {
		this.nutrition = nutrition;
	}

	public Double getPmEnd() {
		return this.pmEnd;
	}

	public void setPmEnd(Double pmEnd) {
		this.pmEnd = pmEnd;
	}

	public Long getPmFlag() {
		return this.pmFlag;
	}

	public void setPmFlag(Long pmFlag) {
		this.pmFlag = pmFlag;
	}

	public Double getPmStart() {
		return this.pmStart;
	}

	public void setPmStart(Double pmStart) {
		this.pmStart = pmStart;
	}

	public String getQrcodePath() {
		return this.qrcodePath;
	}

	public void setQrcodePath(String qrcodePath) {
		this.qrcodePath = qrcodePath;
	}

	/**
	 * Like the other lists, this one is null until set and is returned without copying.
	 */
	public List<Recipe> getRecipeList() {
		return this.recipeList;
	}

	public void setRecipeList(List<Recipe> recipeList) {
		this.recipeList = recipeList;
	}

	/**
	 * stateFlag, monthFlag and the range flags are Long values that the class stores unchecked and
	 * never reads itself.
	 */
	public Long getStateFlag() {
		return this.stateFlag;
	}

	public void setStateFlag(Long stateFlag) {
		this.stateFlag = stateFlag;
	}

	public String getSuitableFor() {
		return this.suitableFor;
	}

	public void setSuitableFor(String suitableFor) {
		this.suitableFor = suitableFor;
	}

	public String getTaboo() {
		return this.taboo;
	}

	public void setTaboo(String taboo) {
		this.taboo = taboo;
	}

	public Double getTemperatureEnd() {
		return this.temperatureEnd;
	}

	public void setTemperatureEnd(Double temperatureEnd) {
		this.temperatureEnd = temperatureEnd;
	}

	public Long getTemperatureFlag() {
		return this.temperatureFlag;
	}

	public void setTemperatureFlag(Long temperatureFlag) {
		this.temperatureFlag = temperatureFlag;
	}

	public Double getTemperatureStart() {
		return this.temperatureStart;
	}

	public void setTemperatureStart(Double temperatureStart) {
		this.temperatureStart = temperatureStart;
	}

	public String getTips() {
		return this.tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
