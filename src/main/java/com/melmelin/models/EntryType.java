/*
 * Names the three entry kinds; find matches a name case-insensitively and falls back to PHOTO.
 */
package com.melmelin.models;

public enum EntryType {
	PHOTO, VIDEO, TEXT;

	public static EntryType find(String str) {
		str = str.toUpperCase();
		for (EntryType category : EntryType.values()) {
			if (category.name().contentEquals(str)) {
				return category;
			}
		}
		return PHOTO; // default case
	}
}
