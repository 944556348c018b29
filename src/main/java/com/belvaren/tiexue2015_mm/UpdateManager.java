/*
 * Connects one Activity to the Umeng update agent and shows one shared ProgressDialog while an
 * update is checked and downloaded. The constructor registers three listeners and turns off the
 * agent's auto popup and Wi-Fi-only mode. checkUpdate then records the force flag, optionally
 * shows the wait message and starts the check. Update results close the dialog, and status 0 opens
 * the SDK's update dialog; button statuses 6 and 7 finish a forced Activity; download callbacks
 * rewrite the progress text.
 */
package com.belvaren.tiexue2015_mm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 自动更新管理器
 */
public class UpdateManager
{
	
	/**
	 * Created on the constructing thread, which must have a Looper; every status switch and dialog
	 * change is queued here in call order.
	 */
	private Handler mHandler = new Handler();
	
	private ProgressDialog mProgressDialog;
	
	private Activity mActivity;
	
	// 为true时用户拒绝更新将关闭Activity
	private boolean mIsForce = false;
	
	private UmengUpdateListener mUpdateListener = new UmengUpdateListener()
	{
		public void onUpdateReturned(final int updateStatus,
				final UpdateResponse updateInfo)
		{
			mHandler.post(new Runnable()
			{
				
				public void run()
				{
					// Status 0 closes the wait dialog and opens the SDK update dialog; statuses 1 to
					// 3 only close the wait dialog, and any other status leaves it showing.
					switch (updateStatus)
					{
					case 0:
						// Dismissing only posts a message, so the SDK dialog on the next line
						// opens before the wait dialog actually closes.
						dismissProgressDialog();
						UmengUpdateAgent.showUpdateDialog(mActivity, updateInfo);
						break;
					case 1:
						dismissProgressDialog();
						break;
					case 2:
						dismissProgressDialog();
						break;
					case 3:
						dismissProgressDialog();
						break;
					}
				}
			});
		}
	};
	
	private UmengDialogButtonListener mUmengDialogButtonListener = new UmengDialogButtonListener()
	{
		public void onClick(int status)
		{
			switch (status)
			{
			case 6:
				// Without the force flag these statuses do nothing and the Activity stays open.
				if(mIsForce)mActivity.finish();
				break;
			case 7:
				if(mIsForce)mActivity.finish();
				break;
			}
		}
	};
	
	private UmengDownloadListener mUmengDownloadListener = new UmengDownloadListener()
	{
		
		@Override
		public void OnDownloadUpdate(int progress)
		{
			String subProgressString = "正在下载更新文件" + progress + "%";
			showProgressDialog(subProgressString);
		}
		
		@Override
		public void OnDownloadStart()
		{
			String subProgressString = "正在下载更新文件...";
			showProgressDialog(subProgressString);
		}
		
		@Override
		public void OnDownloadEnd(int pResult,String pFile)
		{
			// Download end, finished or failed, closes the progress dialog.
			dismissProgressDialog();
		}
	};
	
	/**
	 * 构造一个更新管理器
	 * 
	 * @param pActivity
	 *            与UpdateManager生命周期相同的Activity实例
	 */
	public UpdateManager(Activity pActivity)
	{
		mActivity = pActivity;
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setMessage("正在更新...");
		
		// With auto popup off, only the status switch in mUpdateListener decides whether the
		// update dialog opens.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(mUpdateListener);
		UmengUpdateAgent.setDialogListener(mUmengDialogButtonListener);
		UmengUpdateAgent.setDownloadListener(mUmengDownloadListener);
	}
	
	/**
	 * 检查更新操作。
	 * 
	 * @param pIsWait
	 *            true表示弹出进度提示
	 */
	public void checkUpdate(boolean pIsWait,boolean pIsForce)
	{
		mIsForce = pIsForce;
		if (pIsWait)
		{
			showProgressDialog("正在更新....");
		}
		// Starts the check; the result comes back through mUpdateListener.
		UmengUpdateAgent.forceUpdate(mActivity);
		Log.d("tag", "正在更新...");
	}
	
	private void showProgressDialog(final String pMessage)
	{
		mHandler.post(new Runnable()
		{
			public void run()
			{
				mProgressDialog.setMessage(pMessage);
				mProgressDialog.show();
			}
		});
	}
	
	private void dismissProgressDialog()
	{
		mHandler.post(new Runnable()
		{
			public void run()
			{
				mProgressDialog.dismiss();
			}
		});
	}
}
