package com.garritia.youchi.vo.model;

/**
 * One random photo of a search result. No member is read yet.
 */
public class SearchRandomPhotoList {
}
