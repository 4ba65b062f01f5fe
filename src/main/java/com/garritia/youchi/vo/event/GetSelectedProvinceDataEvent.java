/*
 * Carries the chosen province, city and town items together; any of the three may be null, because
 * the constructor stores them unchecked.
 */
package com.garritia.youchi.vo.event;

import com.garritia.youchi.vo.shop.SelectProvinceItemVo;

import java.io.Serializable;

/**
 * Java serialization of this event succeeds only if every non-null SelectProvinceItemVo it holds
 * is itself serializable.
 */
public class GetSelectedProvinceDataEvent implements Serializable {
	private SelectProvinceItemVo provinceVo ;
	private SelectProvinceItemVo cityVo ;
	private SelectProvinceItemVo townVo ;
	public GetSelectedProvinceDataEvent(SelectProvinceItemVo provinceVo,
			SelectProvinceItemVo cityVo, SelectProvinceItemVo townVo) {
		super();
		this.provinceVo = provinceVo;
		this.cityVo = cityVo;
		this.townVo = townVo;
	}
	public SelectProvinceItemVo getProvinceVo() {
		return provinceVo;
	}
	public void setProvinceVo(SelectProvinceItemVo provinceVo) {
		this.provinceVo = provinceVo;
	}
	public SelectProvinceItemVo getCityVo() {
		return cityVo;
	}
	public void setCityVo(SelectProvinceItemVo cityVo) {
		this.cityVo = cityVo;
	}
	public SelectProvinceItemVo getTownVo() {
		return townVo;
	}
	public void setTownVo(SelectProvinceItemVo townVo) {
		this.townVo = townVo;
	}
	
}
