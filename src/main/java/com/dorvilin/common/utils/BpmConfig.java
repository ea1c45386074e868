/*
 * Loads bpmConfig.properties from the classpath root once, on first use of the class, into a
 * shared static Properties and offers read-only lookups over it. An IOException while reading is
 * only printed, leaving the map empty so lookups return null or their default. getBoolean and
 * isValidateBpmResponseHeader build on getValue.
 */
package com.dorvilin.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置类
 * 
 */
public class BpmConfig {
    private static final Properties prop = new Properties();
    static {
        // 加载配置文件
        InputStream in = null;
        try {
            in = BpmConfig.class
                    .getResourceAsStream("/bpmConfig.properties");
            prop.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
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

    public static boolean getBoolean(String key) {
        // A missing key becomes "" so trim never sees null; only "true" in any case or "1" count
        // as true, e.g. " TRUE " gives true and "yes" gives false.
        String stringValue = getValue(key, "").trim();
        return ("true".equalsIgnoreCase(stringValue) || "1"
                .equals(stringValue));
    }

    /**
     * 是否启用bpm 返回的响应头部进行验签的功能
     */
    public static boolean isValidateBpmResponseHeader() {
        return getBoolean("IS_VALIDATE_BPM_RESPONSE_HEADER");
    }
}
