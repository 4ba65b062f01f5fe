/*
 * Describes a postage policy by id, name, description and count, together with a list of
 * ShopPostagePolicySub entries, the names of its creator, last modifier and deleter, and a deleted
 * flag. It is a mutable serializable bean in which every field is a boxed value or a reference, so
 * each one starts as null until set. toString prints every field, including the nested list.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM computes one from the class shape, so any field
 * change breaks reading previously serialized instances.
 */
@SuppressWarnings("serial")
public class ShopPostagePolicy implements Serializable{

    private Long postagePolicyId;
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through this object; serializing needs the list and every element to be serializable,
     * otherwise writeObject throws NotSerializableException.
     */
    private List<ShopPostagePolicySub> shopPostagePolicySubs;
    private Boolean isDeleted;
    private String deletedBy;
    private String lastModifiedBy;
    private String createdBy;

    private Integer count;  // 计次
    private String postagePolicyDesc;
    private String postagePolicyName;

    public Long getPostagePolicyId() {
        return postagePolicyId;
    }

    public void setPostagePolicyId(Long postagePolicyId) {
        this.postagePolicyId = postagePolicyId;
    }

    public List<ShopPostagePolicySub> getShopPostagePolicySubs() {
        return shopPostagePolicySubs;
    }

    public void setShopPostagePolicySubs(List<ShopPostagePolicySub> shopPostagePolicySubs) {
        this.shopPostagePolicySubs = shopPostagePolicySubs;
    }

    /**
     * The accessors are named getDeleted and setDeleted rather than after the field, so JavaBeans
     * introspection sees a property called deleted, not isDeleted; because the type is Boolean
     * rather than boolean, no isDeleted getter is expected.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public String getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(String deletedBy) {
        this.deletedBy = deletedBy;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getPostagePolicyDesc() {
        return postagePolicyDesc;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, which for standard lists shows each
        // element's toString inside brackets, or null if the list was never set.
        return "ShopPostagePolicy{" +
                "postagePolicyId=" + postagePolicyId +
                ", postagePolicyName='" + postagePolicyName + '\'' +
                ", postagePolicyDesc='" + postagePolicyDesc + '\'' +
                ", count=" + count +
                ", createdBy='" + createdBy + '\'' +
                ", lastModifiedBy='" + lastModifiedBy + '\'' +
                ", deletedBy='" + deletedBy + '\'' +
                ", isDeleted=" + isDeleted +
                ", shopPostagePolicySubs=" + shopPostagePolicySubs +
                '}';
    }

    public void setPostagePolicyDesc(String postagePolicyDesc) {
        this.postagePolicyDesc = postagePolicyDesc;
    }

    public String getPostagePolicyName() {
        return postagePolicyName;
    }

    public void setPostagePolicyName(String postagePolicyName) {
        this.postagePolicyName = postagePolicyName;
    }
}
