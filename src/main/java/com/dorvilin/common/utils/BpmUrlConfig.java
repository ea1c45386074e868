/*
 * Loads BpmUrlConfig.properties from the classpath root once into a static Properties that maps
 * BpmUrlConstant keys to url paths. An IOException while reading is only printed, so lookups then
 * return null or the given default.
 */
package com.dorvilin.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * url配置文件
 *
 */
public class BpmUrlConfig {
	private static final Properties prop = new Properties();
	static {
		// 加载配置文件
		InputStream in = null;
		try {
			in = BpmUrlConfig.class.getResourceAsStream("/BpmUrlConfig.properties");
			prop.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null){
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public static Object get(Object key) {
		return prop.get(key);
	}

	public static String getValue(String key) {
		return prop.getProperty(key);
	}
	
	public static String getValue(String key, String defaultValue) {
		return prop.getProperty(key, defaultValue);
	}
}
