package com.zenmevia.game;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class drawable {
		public static final int px = 0x7f02002e;
	}
	public static final class string {
		public static final int app_name = 0x7f070016;
		public static final int hello = 0x7f070015;
	}
}
