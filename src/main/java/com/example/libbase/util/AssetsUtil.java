/*
 * Reads a text file from the app's assets into one string, through a lazily created shared
 * instance that keeps no state of its own.
 */
package com.example.libbase.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtil {
	
	private static AssetsUtil assetsUtil;

	public static AssetsUtil getInstance() {
		if (assetsUtil == null) {
			synchronized (AssetsUtil.class) {
				if (assetsUtil == null) {
					assetsUtil = new AssetsUtil();
				}
			}
		}
		return assetsUtil;
	}

	/**
	 *  读取assets目录下的json文件
	 *
	 * @param context  用于获取assets的上下文
	 * @param fileName assets目录下的文件名
	 * @return 文件内容（各行拼接，不含换行符），读取失败时返回已读到的部分
	 */
	public String getJson(Context context, String fileName) {

		StringBuilder stringBuilder = new StringBuilder();
		try {
			AssetManager assetManager = context.getAssets();
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			// Line breaks are dropped as lines are appended; on an IOException the text read so
			// far is returned, which is empty if the file could not be opened.
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}
	
	
}
