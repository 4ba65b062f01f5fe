package com.garritia.youchi.vo.model;

/**
 * One user of a search result. No member is read yet.
 */
public class SearchUserList {
}
