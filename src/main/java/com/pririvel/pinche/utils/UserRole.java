package com.pririvel.pinche.utils;

public final class UserRole {
	public final static int NEW = 1;
	public final static int OWNER = 2;
	public final static int PASSENGER = 3;
	
	private static final int[] VALUES = {NEW, OWNER, PASSENGER};
	
	public static int[] values(){
		return (int[]) VALUES.clone();
	}
	
	protected UserRole(){
		
	}
}
