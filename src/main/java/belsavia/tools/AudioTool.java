/*
 * Plays looping background music through one MediaPlayer and short effects through a SoundPool,
 * all held in static state. initAudioTool must run before any other call, because it creates the
 * pool and the per-effect arrays. setSE loads an effect if needed and marks it pending. Each run
 * unloads effects idle for 60 seconds, copies mute and volumes from BaseCanvas, and plays each
 * pending effect once it has been loaded for at least 30 ms. setBGM switches tracks by releasing
 * and recreating the player.
 */
package belsavia.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import belsavia.base.BaseCanvas;

import garvilix.GameActivity;
import garvilix.list.AudioList;

/**
 * 声音处理类
 * 
 */
public class AudioTool implements AudioList {

	/** 无声的BGM编号 */
	public static final byte BGM_NULL = -1;
	/** 上下文 */
	private static Context context;
	/** 静音状态，此值代表不播放任何声音 */
	public static boolean isMute;
	/** 当前BGM编号。当静音时，此值为无声的状态 */
	static byte currentBGM;
	/**
	 * 当前待播放的短音标记，按SE_ID索引
	 **/
	static boolean[] currentSE;
	/** BGM音（长音） */
	private static MediaPlayer mediaPlayer;
	/** BGM音轨音量 */
	static float BGMVolume;
	/** SE音轨音量 */
	static float SEVolume;
	/** 多媒体音轨音量 */
	static float mediaVolume;
	/**
	 * SE（短声）列表
	 **/
	private static int[] SE;
	/** 短声槽 */
	private static SoundPool soundPool;
	/** 当前SE启动时间 */
	private static long[] SEStartTime;

	/**
	 * 如果动设置的音乐音量与普通音乐音量不同，则改变现有的音乐音量<br>
	 * 同时读取到现在系统的静音模式和多媒体模式
	 */
	static void checkVolumeChange() {
		// 如果检测系统静音模式与当前标记的不同，则更换为系统静音模式
		if (isMute != BaseCanvas.isMute()) {
			// This line is reached only when the two mute flags differ, so toggling makes isMute
			// match BaseCanvas.
			isMute = !isMute;
			// 如果开始静音，应该停止音乐播放
			if (isMute) {
				stopBGM();
			} else {
				startBGM();
			}
		}

		// 如果系统设置的多媒体音量与程序预设置的不同，则更换为新设置的
		if (!AlgorithmTool.isEqual(mediaVolume, BaseCanvas.getMediaVolume())) {
			mediaVolume = BaseCanvas.getMediaVolume();
		}

		// 如果系统设置的音乐音量与程序预设置的不同，则更换为新设置的
		if (!AlgorithmTool.isEqual(BGMVolume, BaseCanvas.getBGMVolume())) {
			BGMVolume = BaseCanvas.getBGMVolume();
			try {
				if (mediaPlayer != null) {
					mediaPlayer.setVolume(BGMVolume, BGMVolume);
				}
			} catch (Exception e) {
				// If setVolume throws, the player is released and nulled, so later BGM calls see
				// no player.
				releaseBGM();
			}
		}

		// 如果系统设置的声音音量与程序预设置的不同，则更换为新设置的
		if (!AlgorithmTool.isEqual(SEVolume, BaseCanvas.getSEVolume())) {
			SEVolume = BaseCanvas.getSEVolume();
		}
	}

	/**
	 * 获取当前BGM音轨音量
	 * 
	 * @return 当前BGM音轨音量
	 */
	public static float getBGMVolume() {
		return BGMVolume;
	}

	/**
	 * 获取当前SE音轨音量
	 * 
	 * @return 当前SE音轨音量
	 */
	public static float getSEVolume() {
		return SEVolume;
	}

	/**
	 * 初始化声音组件，赋值上下文并创建短声槽<br>
	 */
	public static void initAudioTool(Context context) {
		AudioTool.context = context;
		currentBGM = BGM_NULL;
		// 将20作为参数传入构造函数，用来指定最多可以同时播放的流的数量
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		SE = new int[SE_IDs.length];
		SEStartTime = new long[SE_IDs.length];
		currentSE = new boolean[SE_IDs.length];
		for (byte SEId = 0; SEId < SE_IDs.length; SEId++) {
			// -1 marks an effect as not loaded; loadSE and unLoadAllSE test SEStartTime for this
			// value.
			SE[SEId] = -1;
			SEStartTime[SEId] = -1;
			currentSE[SEId] = false;
		}
	}

	/**
	 * 加载背景音乐
	 * 
	 * @param bgmID
	 *            背景音乐的编号
	 */
	static void loadBGM(byte bgmID) {
		try {
			// MediaPlayer.create returns null on failure, so setLooping then throws and the catch
			// only logs, leaving mediaPlayer null; an index outside BGM_IDs is caught the same
			// way.
			mediaPlayer = MediaPlayer.create(context, BGM_IDs[bgmID]);
			mediaPlayer.setLooping(true);// 设置循环播放
		} catch (Exception e) {
			LogTool.logE("BGM_ID: " + bgmID);
		}
	}

	/**
	 * 加载短声音
	 * 
	 * @param seID
	 *            音效的编号
	 */
	static void loadSE(byte seID) {
		// An effect already loaded is not reloaded, and its start time is not refreshed, so the
		// 60-second unload timer counts from the first load.
		if (SEStartTime[seID] < 0) {
			SE[seID] = soundPool.load(context, SE_IDs[seID], 1);
			SEStartTime[seID] = System.currentTimeMillis();
		}
	}

	/**
	 * 暂停播放音乐
	 */
	public static void pausedBGM() {
		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		} catch (Exception e) {
			releaseBGM();
		}
	}

	/**
	 * 释放背景音乐占用的内存
	 */
	protected static void releaseBGM() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception e) {
			mediaPlayer = null;
		}
	}

	/**
	 * Order per call: drop expired effects, sync mute and volumes, then play pending effects.
	 */
	public static void run() {
		// Expired sounds are unloaded before playback; a sound still waiting to play is kept.
		unLoadAllSE();
		// 检测音量的改变
		checkVolumeChange();

		if (!isMute) {
			for (byte playSEID = 0; playSEID < SE_IDs.length; playSEID++) {
				// An effect loaded at t=1000 plays no earlier than t=1030. Its flag stays set and
				// play is retried on each run until SoundPool.play returns a nonzero stream ID.
				if (currentSE[playSEID]
						&& System.currentTimeMillis() - SEStartTime[playSEID] >= 30) {
					if (soundPool.play(SE[playSEID], SEVolume, SEVolume, 1, 0,
							1) != 0) {
						currentSE[playSEID] = false;
					}
				}
			}
		}

	}

	/**
	 * 设置背景音乐
	 * 
	 * @param bgmID
	 *            背景音乐索引号
	 */
	public static void setBGM(byte bgmID) {
		// Silence releases the player once; repeating BGM_NULL does nothing further.
		if (bgmID == BGM_NULL) {// 没有音乐
			if (bgmID != currentBGM) {
				releaseBGM();
				currentBGM = bgmID;
			}
		} else if (bgmID >= 0 && bgmID < BGM_IDs.length) {
			// Requesting the current track resumes it without reloading.
			if (bgmID == currentBGM) {
				startBGM();
			} else {
				releaseBGM();
				loadBGM(bgmID);
				if (mediaPlayer != null) {
					mediaPlayer.setVolume(AudioTool.BGMVolume,
							AudioTool.BGMVolume);
				}
				// currentBGM is set before the start, so its recovery reloads this track, and even
				// when loadBGM failed, so a later call with the same ID will not retry the load.
				currentBGM = bgmID;
				startBGM();
				LogTool.logD("setBGM over");
			}
		} else {
			LogTool.logE("AudioTool.setBGM((byte)" + bgmID
					+ ")，BGM_ID不在范围内。");
		}
	}

	/**
	 * 设置BGM音量大小
	 * 
	 * @param volume
	 *            声音大小
	 */
	public static void setBGMVolume(float volume) {
		BGMVolume = volume;
	}

	/**
	 * 播放声音
	 * 
	 * @param SE_id
	 *            声音编号
	 */
	public static void setSE(byte SE_id) {
		if (SE_id >= 0 && SE_id < SE_IDs.length) {
			// While muted, the request is dropped rather than queued.
			if (!BaseCanvas.isMute()) {
				loadSE(SE_id);
				currentSE[SE_id] = true;
			}
		} else {
			LogTool.logE("AudioTool.setSE((byte)" + SE_id
					+ ")，SE_ID不在范围内。");
		}
	}

	/**
	 * 设置SE音量大小
	 * 
	 * @param volume
	 *            声音大小
	 */
	public static void setSEVolume(float volume) {
		SEVolume = volume;
	}

	/**
	 * 设置播放音乐
	 */
	public static void startBGM() {
		// Nothing starts while there is no player or while GameActivity.song is true.
		if (mediaPlayer != null && !GameActivity.song) {
			try {
				if (!isMute && !mediaPlayer.isPlaying()) {
					System.out.println("3333333333333333333333333");
					mediaPlayer.start();
					mediaPlayer.setVolume(BGMVolume, BGMVolume);
				}
			} catch (Exception e) {
				// On failure, the player is rebuilt from currentBGM and the start is tried again.
				releaseBGM();
				loadBGM(currentBGM);
				startBGM();
			}
		}
	}

	/**
	 * 停止播放音乐
	 */
	public static void stopBGM() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
			}
		} catch (Exception e) {
			releaseBGM();
		}
	}

	/**
	 * 卸载加载时间已超过60秒的短声音
	 */
	private static void unLoadAllSE() {
		for (byte unLoadSEId = 0; unLoadSEId < SE.length; unLoadSEId++) {
			// Only loaded effects that are not waiting to play are unloaded, once 60 000 ms have
			// passed since they were loaded.
			if (SEStartTime[unLoadSEId] >= 0 && !currentSE[unLoadSEId]
					&& System.currentTimeMillis() - SEStartTime[unLoadSEId] >= 60 * 1000) {
				LogTool.logD("!!!!!!!!!!!!!!!!!!!!!!");
				soundPool.unload(SE[unLoadSEId]);
				// Resetting to -1 makes the next setSE for this effect load it again.
				SEStartTime[unLoadSEId] = -1;
			}
		}
	}
}
