/*
 * Links a material id to an assistant id and can also carry the full Material object for the same
 * link.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

public class MaterialAssistant extends AbstractEntity {
	private static final long serialVersionUID = 1L;
	private Long materialId;
	private Long assistantId;
	/**
	 * material and materialId are set separately, and setMaterial does not update materialId, so
	 * the caller must keep the two in step.
	 */
	private Material material;
	public MaterialAssistant() {}
	public Long getMaterialId() {
		return materialId;
	}
	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}
	public Long getAssistantId() {
		return assistantId;
	}
	public void setAssistantId(Long assistantId) {
		this.assistantId = assistantId;
	}
	/**
	 * Static accessor that returns the fixed serialVersionUID of 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public Material getMaterial() {
		return material;
	}
	public void setMaterial(Material material) {
		this.material = material;
	}


}
