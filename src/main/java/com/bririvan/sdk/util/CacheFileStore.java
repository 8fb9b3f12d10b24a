/*
 * Manages the SDK's files under the app's external "domob/ads" folder, split into config, video,
 * log and downloadApp subfolders that are created on first request. Server configuration bytes are
 * written to two config files, either on the calling thread or on the shared SdkGlobals executor.
 * initAsync later parses those files as protobuf responses and pushes the results into the global
 * config store and the union config manager, platform config first. Cached videos carry their
 * creation timestamp in the file name, which createVideoFile writes and deleteExpiredVideos reads
 * back to decide expiry.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.startup.CacheConstants;
import com.bririvan.sdk.union.UnionConfigManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

public class CacheFileStore {

	/**
	 * Every other path helper builds on this folder, which sits in the app-specific external files
	 * area.
	 */
	public static File getBaseDir(Context context) {
		return context.getExternalFilesDir("/domob/ads");
	}
	/**
	 * 获取多盟本地广告配置文件
	 * @param context Context上下文
	 * @return File 广告配置文件
	 */
	public static File getAdConfigFile(Context context) {
		File baseDir = getBaseDir(context);

		// Only the folder is created here, so callers can open the returned file for writing
		// directly; the file itself is not created.
		File cacheDir = new File(baseDir, "config");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return new File(cacheDir, "dm_ad_config.txt");
	}

	/**
	 * 获取聚合广告本地配置文件
	 * @param context Context上下文
	 * @return File 聚合广告配置文件
	 */
	public static File getPlatformConfigFile(Context context) {
		File baseDir = getBaseDir(context);

		File cacheDir = new File(baseDir, "config");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return new File(cacheDir, "dm_platform_config.txt");
	}


	/**
	 * 获取视频本地缓存文件存放文件夹
	 * @param context Context上下文
	 * @return File 本地视频存放地址
	 */
	public static File getVideoDir(Context context) {
		File baseDir = getBaseDir(context);

		File videoDir = new File(baseDir, "video");
		if (!videoDir.exists()) {
			videoDir.mkdirs();
		}
		return videoDir;
	}
    
	/**
	 * 获取本地错误信息文件
	 * @param context Context上下文
	 * @return File 错误信息文件
	 */
	public static File getErrorLogFile(Context context) {
		File baseDir = getBaseDir(context);
		File logDir = new File(baseDir, "log");
		if (!logDir.exists()) {
			logDir.mkdirs();
		}

		return new File(logDir, "dm_error_log.txt");
	}

	/**
	 * 获取下载应用存放文件夹
	 * @param context Context上下文
	 * @return 临时下载对象的File
	 */
	public static File getDownloadDir(Context context) {
		File baseDir = getBaseDir(context);
		File downDir = new File(baseDir, "downloadApp");
		if (!downDir.exists()) {
			downDir.mkdirs();
		}
		return downDir;
	}

	/**
	 * 清除本地缓存文件
	 * @param context Context上下文
	 */
	public static void clearLocalCache(Context context) {
		Logger2.logDebug("开始删除本地缓存文件");
		// Videos are pruned only by age, while the download folder is emptied completely.
		File  videoDir =  getVideoDir(context);
		deleteExpiredVideos(videoDir.getPath());
		File downloadDir =  getDownloadDir(context);
		deleteAllFiles(downloadDir.getPath());
	}


	/**
	 * 删除视频本地库过期视频文件
	 * @param videoPath 视频库路径
	 */
	public static void deleteExpiredVideos(String videoPath) {
		try {
			// 参数为空
			if (TextUtils.isEmpty(videoPath)) {
				return;
			}

			File videoDir = new File(videoPath);
			if (videoDir.exists() && videoDir.isDirectory()) {
				File[] files = videoDir.listFiles();
				if (null != files && files.length > 0) {
					for (File file : files) {
						if (file == null) {
							continue;
						}
						// Each file has its own try blocks, so one failing entry is logged and the
						// loop goes on to the next file.
						try {
							if (!file.exists()) {
								continue;
							}
							String originFileName = file.getName();
							if (TextUtils.isEmpty(originFileName)) {
								continue;
							}
							try {
								Logger2.logDebug("本地视频缓存文件 : " + originFileName);
								// 删除未下载完本地视频文件
								if (originFileName.endsWith(".download")) {
									boolean deleteResult = file.delete();
									Logger2.logDebug(originFileName + " 未下载完成的视频删除结果 : " + deleteResult);
									continue;
								}

								// Expects the createVideoFile pattern "prefix-timestamp.suffix",
								// and names without a '-' are kept. Only the second field is read,
								// so a '-' inside the prefix would put the wrong text in the
								// timestamp position.
								String[] splits = originFileName.split("-");
								if (splits == null || splits.length <= 1) {
									continue;
								}

								String timeStampStr = splits[1];

								if (TextUtils.isEmpty(timeStampStr)){
									continue;
								}

								// Drops the last four characters, a ".mp4"-style suffix:
								// "a-5000.mp4" gives splits[1] "5000.mp4" and then "5000". With a
								// suffix of another length the text is not a number, Long.valueOf
								// throws and the inner catch logs and keeps the file.
								timeStampStr = timeStampStr.substring(0,timeStampStr.length() - 4);

								if (TextUtils.isEmpty(timeStampStr)){
									continue;
								}

								// Expiry is the creation time plus
								// CacheConstants.videoCacheDuration, compared below with
								// System.currentTimeMillis; "a-5000.mp4" is deleted once the clock
								// passes 5000 plus that duration.
								long localTimeStamp = Long.valueOf(timeStampStr) + CacheConstants.videoCacheDuration;

								Logger2.logDebug("本地视频文件名的时间戳 : " + timeStampStr + ",有效期至 : " + DeviceUtils2.formatTime(localTimeStamp));
								if (localTimeStamp < System.currentTimeMillis()) {
									boolean deleteResult = file.delete();
									Logger2.logDebug(originFileName + " 本地视频删除结果 : " + deleteResult);
								}

							} catch (Throwable e) {
								Logger2.logError("删除 " + originFileName + "本地视频文件异常 : " + e);
							}
						} catch (Throwable e) {
							Logger2.logError(file + " 文件处理时出现异常");
						}
					}
				}
			}
		} catch (Throwable e) {
			Logger2.logError("删除本地视频库出现异常 : " + e);
		}
	}

	/**
	 * 删除指定路径下的所有文件
	 * @param path 要删除文件存放的路径
	 */
	public static void deleteAllFiles(String path) {
		try {
			if (TextUtils.isEmpty(path)) {
				return;
			}
			File file = new File(path);
			if (file.exists() && file.isDirectory()) {
				// Only direct children are deleted; File.delete returns false for a non-empty
				// subdirectory, which is logged and kept.
				File[] files = file.listFiles();
				if (null != files && files.length > 0) {
					for (File f : files) {
						if (f == null || !f.exists()) {
							continue;
						}
						boolean deleteResult = f.delete();
						Logger2.logDebug(f.getName() + " 删除结果 : " + deleteResult);
					}
				}
			}

		} catch (Throwable e) {
			Logger2.logError("删除 " + path + " 文件出现异常 : " + e);
		}
	}
	/**
	 * 将错误信息追加写入到文件中
	 * @param file 错误信息文件
	 * @param msgStr 错误日志内容
	 */
	public static void appendLog(File file, String msgStr) {
		if (file == null || TextUtils.isEmpty(msgStr)) {
			Logger2.logError("数据存储异常,文件或msg为空");
			return;
		}
		// Opens in append mode with UTF-8 and adds each message as one newline-terminated line;
		// both streams close automatically when the block ends.
		try (
				FileOutputStream fos = new FileOutputStream(file, true);
				BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"))
		) {
			bos.write(msgStr + "\n");
			bos.flush();
			Logger2.logInfo("异常崩溃日志写入本地完成");
		} catch (Throwable e) {
			Logger2.logError("写入本地日志异常: " + e);
		}
	}

	public static void saveBytesAsync(File file,byte[] bytes,String tag) {
		// The array is written later on the executor thread, so the caller must not change it
		// after this call. The file is truncated and overwritten, not appended, and errors are
		// only logged, with no result for the caller.
		SdkGlobals.getExecutor().submit(() -> {
			try (FileOutputStream fileOutputStream = new FileOutputStream(file, false);
				 ) {
				fileOutputStream.write(bytes);
				fileOutputStream.flush();
				Logger2.logInfo(tag+"服务器配置 已成功写入本地");
			} catch (IOException e) {
				Logger2.logError(tag+"服务器配置 写入本地异常 : " + e);
			}
		});
	}

	/**
	 * 统一写文件
	 * @param file 配置文件
	 * @param bytes 配置内容
	 * @param tag 异常日志标签
	 */
	public static void writeConfigBytes(File file, byte[] bytes, String tag) {
		// Same write as saveBytesAsync but on the calling thread, so the file is fully replaced
		// before this returns.
		try (FileOutputStream fileOutputStream = new FileOutputStream(file, false);
		) {
			fileOutputStream.write(bytes);
			fileOutputStream.flush();
			Logger2.logInfo(tag+"服务器配置 已成功写入本地");
		} catch (IOException e) {
			Logger2.logError(tag+"服务器配置 写入本地异常 : " + e);
		}
	}


	/**
	 * 获取本地错误日志内容
	 * @param errorFile 错误日志文件
	 * @return String 本地日志内容
	 */
	public static String readFileText(File errorFile) {

		// A null or missing file yields an empty string rather than null.
		if (errorFile == null || !errorFile.exists()) {
			Logger2.logError("文件数据读取异常,文件不存在或文件为空");
			return "";
		}

		StringBuilder errorMsg = new StringBuilder();
		try (
				FileInputStream fileInputStream = new FileInputStream(errorFile);
				BufferedReader bse = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"))
		) {
			String str;
			// readLine strips line endings, so every line, the last included, is re-terminated
			// with "\n". On a read error the text gathered so far is returned.
			while ((str = bse.readLine()) != null) {
				errorMsg.append(str).append("\n");
			}
		} catch (Throwable e) {
			Logger2.logError("读取本地日志异常: " + e);
		}
		return errorMsg.toString();
	}

	/**
	 * 读取多盟广告本地配置文件
	 *
	 * @param context Context上下文
	 */
	public static void loadAdConfig(Context context) {
		try {
			// 获取多盟配置文件
			File adConfigFile = getAdConfigFile(context);

			if (!adConfigFile.exists()) {
				Logger2.logError("多盟SDK本地配置文件不存在");
				return;
			}

			// 读取配置文件内容，将配置文件内容读取到流中
			try (FileInputStream cFis = new FileInputStream(adConfigFile)) {
				// 从配置文件中解析出 Configuration 对象
				Configuration.ConfigurationResponse configurationResponse = Configuration.ConfigurationResponse.parseFrom(cFis);

				if (configurationResponse != null) {

					// 从配置文件中获取  Configuration
					Config.Configuration configuration = configurationResponse.getConfiguration();

					if (configuration != null) {
						Logger2.logDebug("多盟SDK本地配置文件内容 : " + configuration);
						SdkGlobals.getGlobalConfigStore().applyConfig(configuration);
					}
				}
			} catch (Throwable e) {
				Logger2.logError("读取多盟本地配置异常: " + e);
			}
		} catch (Throwable e) {
			Logger2.logError("读取多盟SDK本地配置异常 : " + e);
		}
	}
	
	/**
	 * 读取聚合广告本地配置文件
	 *
	 * @param context Context上下文
	 */
	public static void loadPlatformConfig(Context context) {
		try {
			File platformConfigFile = getPlatformConfigFile(context);
			if (!platformConfigFile.exists()) {
				Logger2.logError("聚合SDK本地配置文件不存在");
				return;
			}
            
			try (FileInputStream cFis = new FileInputStream(platformConfigFile)) {

				UnionConfiguration.UnionConfigurationResponse configurationResponse = UnionConfiguration.UnionConfigurationResponse.parseFrom(cFis);

				if (configurationResponse != null) {

					UnionConfig.UnionConfiguration unionConfiguration = configurationResponse.getUnionConfiguration();

					if (unionConfiguration != null) {
						Logger2.logDebug("聚合SDK本地配置文件内容 : " + unionConfiguration);
						UnionConfigManager unionConfigManager = SdkGlobals.getUnionConfigManager();
						if (unionConfigManager != null) {
							// The values are passed as they stand: exchangeId goes to
							// setRetryCount and applicationId goes to setConfigStatus.
							unionConfigManager.setRetryCount(unionConfiguration.getExchangeId());
							unionConfigManager.setConfigStatus(unionConfiguration.getApplicationId());
							List<UnionConfig.UnionDspOption> unionDspOptionList = unionConfiguration.getUnionDspOptionList();

							// An empty option list leaves the options the manager already holds,
							// while applyConfiguration still runs with the full configuration.
							if (unionDspOptionList != null && unionDspOptionList.size() > 0) {
								unionConfigManager.setUnionDspOptions(unionDspOptionList);
							}
							unionConfigManager.applyConfiguration(unionConfiguration);
						}
					}
				}
			} catch (Throwable e) {
				Logger2.logError("读取聚合本地配置异常 : " + e);
			}
		} catch (Throwable e) {
			Logger2.logError("读取聚合SDK本地配置异常 : " + e);
		}
	}

	public static void initAsync(Context context) {
		// Both loads run in one executor task, platform config first, so the two reads never
		// overlap, and the performance markers span both. Each load catches its own errors, so a
		// failure in the first does not skip the second.
		SdkGlobals.getExecutor().submit(() -> {
			try {
				Logger2.takePerformanceStart("loadSdkLocalConfig");
				// 读取服务器聚合SDK本地配置文件
				loadPlatformConfig(context);
				// 读取服务器多盟SDK本地配置文件
				loadAdConfig(context);
				Logger2.takePerformanceEnd("loadSdkLocalConfig");
			} catch (Throwable e) {
				Logger2.logError("读取SDK本地配置异常 : " + e);
			}
		});
	}

	public static File createVideoFile(Context rootContext, String videoUrl){
		File videoDir = getVideoDir(rootContext);
		// When the hash comes back empty the timestamp is used as the prefix too. Example: hash h
		// at time 5000 for ".../v.mp4" gives "h-5000.mp4.download".
		String toMd5FileName = HashUtil.md5(videoUrl);
		String timeStamp = System.currentTimeMillis() + "";
		// 文件名
		String finalFileName = (TextUtils.isEmpty(toMd5FileName)?timeStamp:toMd5FileName)+"-"+timeStamp+getVideoSuffix(videoUrl)+".download";
		// 未下载完成的视频文件以 .download 结尾
		return new File(videoDir, finalFileName);
	}

	public static String getVideoSuffix(String videoUrl) {
		// Uses the URL's own extension only when the last dot comes after the last slash and the
		// extension, dot included, is at most five characters. ".../v.webm" gives ".webm", while
		// ".../v.mp4?t=1" and ".../dir" both fall back to ".mp4".
		int dotIndex = videoUrl.lastIndexOf('.');
		int lastSlashIndex = videoUrl.lastIndexOf('/');
		if (dotIndex != -1 && dotIndex > lastSlashIndex) {
			if (dotIndex + 6 > videoUrl.length()){
				return videoUrl.substring(dotIndex);
			}
		}
		return ".mp4";
	}

}
