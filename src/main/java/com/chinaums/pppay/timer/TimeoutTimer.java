/*
 * Reports to a Handler which comes first after start(): an AppMonitor change callback or the end
 * of a one-shot Timer delay. start() registers the listener and schedules the task. The listener's
 * onChanged sets the shared finished flag, so a task that runs afterwards sends no 9012. Both the
 * timer thread and the callback read and write finished and handler.
 */
package com.chinaums.pppay.timer;

import android.content.Context;
import android.os.Handler;

import com.chinaums.pppay.app.AppListener;
import com.chinaums.pppay.app.AppMonitor;
import com.chinaums.pppay.util.Common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时计时器。
 */
public final class TimeoutTimer {
	/** 上下文。 */
	private Context context;
	/** 定时器。 */
	Timer timer;
	/** 是否已经结束。 */
	boolean finished = false;
	/** 延迟时长。 */
	private long delayMillis;
	/** 消息处理器。 */
	Handler handler;

	/**
	 * 构造函数。
	 * @param context 上下文
	 * @param delayMillis 延迟时长，以毫秒为单位
	 */
	private TimeoutTimer(Context context, long delayMillis) {
		this(context);
		this.delayMillis = delayMillis;
	}

	/**
	 * 构造函数。
	 * @param context 上下文
	 */
	private TimeoutTimer(Context context) {
		this.context = context;
	}

	
	/**
	 * 构造函数。
	 * @param context 上下文
	 * @param handler 消息处理器，用于将超时事件报告给 App
	 * @param delayMillis 延迟时长，以毫秒为单位
	 */
	public TimeoutTimer(Context context, Handler handler, long delayMillis) {
		this(context, delayMillis);
		this.handler = handler;
	}

	/**
	 * 启动计时器。
	 */
	public void start() {
		AppMonitor monitor = AppMonitor.getInstance();
		monitor.addListener(listener);
		long delay = this.delayMillis;
		finished = false;
		// Only one task is scheduled at a time: while timer is non-null, a repeated start() resets
		// finished and adds the listener but keeps the first deadline.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// 未被监听者提前结束时报告超时
					if (!TimeoutTimer.this.finished) {
						Handler handler = TimeoutTimer.this.handler;
						if (handler != null) {
							handler.sendEmptyMessage(9012);
						}
						TimeoutTimer.this.finished = false;
					}
					// Clearing timer after cancel lets a later start() schedule a fresh task.
					if (TimeoutTimer.this.timer != null) {
						AppMonitor.getInstance().stopMonitoring();
						TimeoutTimer.this.timer.cancel();
						TimeoutTimer.this.timer = null;
					}
				}
			}, delay);
		}
	}

	/** App监听者。 */
	private AppListener listener = new AppListener(new AppMonitor.Callback() {
		@Override
		public synchronized void onChanged() {
			TimeoutTimer.this.finished = true;
			if (TimeoutTimer.this.handler != null) {
				// Sends 9011 when Common.isNullOrEmpty flags either the app info or its extra
				// info, otherwise 9010.
				if (Common.isNullOrEmpty(AppMonitor.getAppInfo()) || Common.isNullOrEmpty(AppMonitor.getAppExtraInfo())) {
					TimeoutTimer.this.handler.sendEmptyMessage(9011);
				} else {
					TimeoutTimer.this.handler.sendEmptyMessage(9010);
				}
			}
		}
	});
}
