package com.pririvel.pinche.utils;

public final class UserRole {
	public final static int NEW = 1;
	public final static int Owner = 2;
	public final static int Passenger = 3;
	
	private static final int[] VALUES = {NEW, Owner, Passenger};
	
	public static int[] values(){
		return VALUES.clone();
	}
	
	protected UserRole(){
		
	}
}
