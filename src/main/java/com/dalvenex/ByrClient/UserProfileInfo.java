/*
 * Holds a profile's user id and text, which start empty, and a tags array that stays null until
 * assigned.
 */
package com.dalvenex.ByrClient;

/**
 * user profile info
 */
public final class UserProfileInfo {
	String userId;
	String userInfo;
	String[] tags;
	private UserProfileActivity owner;

	UserProfileInfo(UserProfileActivity owner) {
		this.owner = owner;
		userId = "";
		userInfo = "";
	}
}
