package com.garritia.youchi.vo.model;

/**
 * One video of a search result. No member is read yet.
 */
public class SearchVideoList {
}
