/*
 * Records one month value for a material id as a mutable pair. Both are nullable Long values
 * stored unchecked, so no range is enforced on month.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

public class MaterialMonth extends AbstractEntity {
	private static final long serialVersionUID = 1L;
	private Long materialId;
	private Long month;
	public MaterialMonth() {
	}
	public Long getMaterialId() {
		return materialId;
	}
	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}
	public Long getMonth() {
		return month;
	}
	public void setMonth(Long month) {
		this.month = month;
	}
	

}
