/*
 * Bundles a list of Material, a list of State, a PersonalHeader, a Weather and a default state
 * image string into one holder. Fields start null and are set independently, and getters return
 * the stored references, including the lists, without copying.
 */
package com.garritia.youchi.vo.serverobj;

import java.util.List;

public class PersonalHeaderList {
	private List<Material> materials;
    private List<State> userStateList;
    private PersonalHeader personalHeader;
    private Weather weather;
    /**
     * Held as a plain String; nothing here checks what it refers to or whether it is empty.
     */
    private String defaultStateImage;
    
	public List<Material> getMaterials() {
		return materials;
	}
	public void setMaterials(List<Material> materials) {
		this.materials = materials;
	}
	public List<State> getUserStateList() {
		return userStateList;
	}
	public void setUserStateList(List<State> userStateList) {
		this.userStateList = userStateList;
	}
	public PersonalHeader getPersonalHeader() {
		return personalHeader;
	}
	public void setPersonalHeader(PersonalHeader personalHeader) {
		this.personalHeader = personalHeader;
	}
	public Weather getWeather() {
		return weather;
	}
	public void setWeather(Weather weather) {
		this.weather = weather;
	}
	public String getDefaultStateImage() {
		return defaultStateImage;
	}
	public void setDefaultStateImage(String defaultStateImage) {
		this.defaultStateImage = defaultStateImage;
	}
	
	
	
}
