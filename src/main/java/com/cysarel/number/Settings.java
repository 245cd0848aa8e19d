package com.cysarel.number;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Settings {
	public static int lang = 0; // язык

	// The saved language is the first line of the settings file; without one the default stays.
	public static void loadlang(FileIO files) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile("settings")))) {
			// An empty file gives null, and parseInt(null) throws NumberFormatException, caught
			// like a bad number.
			lang = Integer.parseInt(in.readLine());
		} catch (IOException | NumberFormatException e) {
		}
	}
}
