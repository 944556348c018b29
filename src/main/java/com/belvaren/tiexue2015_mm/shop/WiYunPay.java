/*
 * Routes in-game purchases through MMSDK and applies their effects once a payment succeeds. Each
 * public buy method first records the kind of purchase in currentToBuy and stores whatever the
 * success path needs (props, gold, button, payment counts), then calls MMSDK.buy with a pay code
 * and the shared mmsdkBack callback. That callback passes control to buySucess or buyFail, which
 * switch on currentToBuy to grant the item or show a failure toast, then call reSet to clear the
 * pending state. The state is held by one lazily created instance, so only one purchase can be
 * pending at a time, and the level-activation flag is kept in SharedPreferences.
 */
package com.belvaren.tiexue2015_mm.shop;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.mm.MMSDK;
import com.belvaren.tiexue2015_mm.scene.util.Button;
import com.belvaren.tiexue2015_mm.util.ShareLevel;
import com.umeng.analytics.MobclickAgent;

/**
 * 计费管理类
 *
 */
public class WiYunPay {
// ------------------------------------
	private static final String Activate = "Activate";
	/**
	 * Name of the SharedPreferences file; Activate is the boolean key stored inside it.
	 */
	private static final String Pay = "PayTable";

	private final String APP_KEY = "YOUR_APP_KEY";
	private final String SECRET_KEY = "YOUR_SECRET_KEY";
	
	/**
	 * buyProp maps only 001, 002 and 003 to SDK pay codes, using APP_CODE indices 4, 5 and 6.
	 */
	public static final String BUY_1yuan = "001";
	public static final String BUY_2yuan = "002";
	public static final String BUY_3yuan = "003";
    public static final String BUY_5yuan = "011";
	public static final String BUY_fuhuo = "005";   //复活币
	public static final String BUY_hp="006"; 		//HP增益模块
	public static final String BUY_nenglang="007";	//能量盾
	public static final String BUY_huoli="008";		//火力升级
	public static final String BUY_liaoji="009";	//僚机
	public static final String BUY_zhadan="010";	//炸弹
	public static final String BUY_map = "012";
// ------------------------------------
// private
	/** 财务实例 */
	private static WiYunPay Instance;
// ------------------------------------
// Main
	/** 主游戏对象 */
	private MyGame context;

	/** 道具对象 */
	private Props mProps;
	private Button button;
	/** 能量石数 */
	private int gold;
	
	// 需要付费的次数，已付费的次数
	private int times, hasTimes;

	/**
	 * Static, so every getInstance(MyDialog) call replaces the dialog that successBuyEquip
	 * notifies on the single shared instance.
	 */
	private static MyDialog mMyDialog;

	/**
	 * Set by each buy method before MMSDK.buy and read by buySucess and buyFail to choose the
	 * effect; reSet stores -1, which matches no case.
	 */
	private int currentToBuy;			// 当前要买什么
	/**
	 * Kind codes 1 to 7 and the tool codes 10 to 14 must stay distinct because both switches
	 * dispatch on them.
	 */
	private final int BuyLevel=1, BuyLevelIn = 7, BuyProp = 2, BuyLife = 3, BuyMap = 4, BuyTool=5, BuyEquip = 6;

    private final int Buytool1 = 10, Buytool2 = 11, Buytool3 = 12, Buytool4 = 13,Buytool5 = 14 ;
	
// ------------------------------------
// 成员函数
	/** 主构造函数 */
	public WiYunPay() {
		// The game activity is captured once, when the shared instance is created.
		this.context = MyGame.getInstance();
	}
	
// ------------------------------------
// 成员函数

	/** 游戏计费管理器实例函数 */
	public static WiYunPay getInstance(MyDialog myDialog) {
		// The first call creates the instance and later calls reuse it, but each call still
		// replaces the static dialog.
		if (Instance == null)
			Instance = new WiYunPay();
		mMyDialog = myDialog;
		return Instance;
	}
	
	public void setCurrentToBuy(int toBuy){
		this.currentToBuy=toBuy;
	}
	
	private void setProps(Props pProps){
		this.mProps=pProps;
	}
	private void setGold(int pGold){
		this.gold=pGold;
	}
	
	private void setButton(Button pButton){
		this.button=pButton;
	}

	/** 游戏计费管理器实例函数 */
	public static WiYunPay getInstance() {
		if (Instance == null)
			Instance = new WiYunPay();
		return Instance;
	}
	
	/**
	 * Returns the package versionName, or null after a toast and a log entry if the package lookup
	 * fails.
	 */
	private String getVersionName() {
		String version = null;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(context, "找不到包名", Toast.LENGTH_LONG).show();
			Log.i("Pay", "this name is not Found!");
			e.printStackTrace();
		}
		return version;
	}

    public void init(MyGame context) {
    	MMSDK.initSDK(context);
        Log.i("Pay", "版本号:"+getVersionName());
	}

	/** 增加能量石 必须在bill success后才能执行*/
	private void addGold(int gold){
		// Called only from successBuyProp and successBuyEquip, so stones change only after the SDK
		// reports a payment.
		ShopHelper.setGold(gold, true);
	}
	
	// 道具点选购买项目
	/*几个种点击购买的方式*/
	public void buyProp(final Props pProps) {
		// The callback receives only a pay code, so the kind and the props must be stored here for
		// successBuyProp to read later.
		setCurrentToBuy(BuyProp);
		setProps(pProps);
		Log.i("Pay", "商品名:" + pProps.getBuyCode());
		Log.i("Pay", "价格是:" + pProps.getIntro());
		Log.i("Pay", "商品名:" + pProps.getName());


        // A buy code other than the three tested starts no payment and leaves currentToBuy at
        // BuyProp.
        if(pProps.getBuyCode()==BUY_1yuan){
            MMSDK.buy(MMSDK.APP_CODE[4], mmsdkBack);
        }else if(pProps.getBuyCode()==BUY_2yuan){
            MMSDK.buy(MMSDK.APP_CODE[5], mmsdkBack);
        }else if(pProps.getBuyCode()==BUY_3yuan){
            MMSDK.buy(MMSDK.APP_CODE[6], mmsdkBack);
        }
	}
	
	//购买装备
	public void buyEquip(String name,String info,int gold,int times) {
		// gold is the number of stones credited for each successful payment; times is how many
		// payments are required, and successBuyEquip counts them in hasTimes.
		setCurrentToBuy(BuyEquip);
		setGold(gold);
		this.times=times;
		if(times==2){
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "您需要分两次付费，即可装备", Toast.LENGTH_LONG).show();
				}
			});
		}
		
		Log.i("Pay", "info:"+info);
		Log.i("Pay", "name:"+name);
		
		// info is passed to the SDK unchanged as the pay code.
		MMSDK.buy(info, mmsdkBack);
	}
	
	public void buyMap(Button pButton) {
		System.out.println("准备买图");
		setButton(pButton);
		Log.i("Pay", "wiyun pButton.getpTmp()[0]: "+pButton.getpTmp()[0]);
		// If the level in the button's first tmp value is already unlocked, no payment is made and
		// the level opens at once; otherwise the callback reaches successBuyMap through BuyMap.
		if (ShareLevel.getLevel(MyGame.getInstance(), pButton.getpTmp()[0])) {
			System.out.println("已激活");
			successBuyMap();
		} else {
			setCurrentToBuy(BuyMap);
			System.out.println("002 激活关卡");
			MMSDK.buy(MMSDK.APP_CODE[2], mmsdkBack);
		}

	}
	
	public void buyTool(final int type) {

        // Types 0 to 4 select Buytool1 to Buytool5; any other type leaves currentToBuy unchanged,
        // yet the payment below still starts.
        switch (type) {
            case 0:
                setCurrentToBuy(Buytool1);
                break;
            case 1:
                setCurrentToBuy(Buytool2);
                break;
            case 2:
                setCurrentToBuy(Buytool3);
                break;
            case 3:
                setCurrentToBuy(Buytool4);
                break;
            case 4:
                setCurrentToBuy(Buytool5);
                break;
        }
        // All five tools share APP_CODE[1], so only currentToBuy decides which index onBuytool
        // receives.
        MMSDK.buy(MMSDK.APP_CODE[1], mmsdkBack);

	}
	
	/**
	 * buyLevel and buyMap both use APP_CODE[2], and buyLevelIn and buyLife both use APP_CODE[0];
	 * the stored kind is what tells them apart.
	 */
	public void buyLevel() {
        setCurrentToBuy(BuyLevel);
        MMSDK.buy(MMSDK.APP_CODE[2], mmsdkBack);
	}

	public void buyLevelIn() {
		setCurrentToBuy(BuyLevelIn);
		MMSDK.buy(MMSDK.APP_CODE[0], mmsdkBack);
	}
	
	public void buyLife() {
		setCurrentToBuy(BuyLife);
		Log.i("Pay", "商品名:复活币");
		MMSDK.buy(MMSDK.APP_CODE[0], mmsdkBack);
	}

    /**
     * Clears the pending purchase so that a later callback matches no case; times and hasTimes are
     * not cleared here.
     */
    private void reSet(){
        setProps(null);
        setGold(0);
        setButton(null);
        setCurrentToBuy(-1);
    }
    
    //购买地图成功
	private void successBuyMap(){
		Log.d("TAG", "准备 gotoplay!! ");
		System.out.println("准备 gotoplay");
    	// The level is saved as unlocked before entering it, so the next buyMap for that level
    	// skips payment.
    	ShareLevel.SetLevel(context, button.getpTmp()[0],true);
    	Log.d("TAG", "准备 去哪关 button.getpTmp(): "+button.getpTmp());
    	button.gotoLevelGame(button.getpTmp());
    }

	
	//购买能量石
	private void successBuyProp(){
		// The prop's price is credited as the number of stones; for example, a price of 100 adds
		// 100 stones.
		final int gold = mProps.getPrice();
		addGold(gold);
		Log.i("Pay", "bill success");

		context.mShop.money.setText(""+ShopHelper.getGold());
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "购买能量石成功!您增加了"+gold+"个能量石", Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Because reSet zeroes gold after each success, a two-part purchase needs buyEquip to be
	 * called again. Example with times=2: the first success sets hasTimes=1, and since 2<=1 is
	 * false it asks for another payment; after the second buyEquip, hasTimes=2 meets the
	 * condition.
	 */
	private void successBuyEquip(){
		final int mgold = gold;
		addGold(mgold);
		Log.i("购买物品", "bill success");
		context.mShop.money.setText(""+ShopHelper.getGold());
		hasTimes++;
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "购买装备成功", Toast.LENGTH_LONG).show();
			}
		});
		// A times value of 0 or 1 completes on the first success, and both counters are then reset
		// for the next equipment purchase.
		if(times <= hasTimes){
			mMyDialog.successPlayProp();
			times = 0;
			hasTimes = 0;
		}else{
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "能量石不够您需要在购买一次", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	private void successBuyReBirth(){
		Log.i("Pay", "reBirth success!");
		context.getGameScene().getMyHUD().onPushReBirthYes();
	}
	
	//判断是否已章节计费
	public boolean isActivate(){
		
		// True only after a BuyLevelIn payment has succeeded on this install.
		return getIsActivate();
	}

// ------------------------------------
// 接口函数
	/** 激活 */
	private void setIsActivate() {

		// Mode 0 is Context.MODE_PRIVATE; commit writes the flag synchronously.
		SharedPreferences settings = context.getSharedPreferences(
				Pay, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(Activate, true);
		editor.commit();
	}

	private boolean getIsActivate() {

		SharedPreferences settings = context.getSharedPreferences(
				Pay, 0);
		// Defaults to false until setIsActivate has run.
		boolean done = settings.getBoolean(Activate, false);
		return done;
	}

	/**
	 * One callback is shared by every purchase and it ignores payCode, so dispatch depends
	 * entirely on currentToBuy.
	 */
	MMSDK.MMSDKCallBack mmsdkBack = new MMSDK.MMSDKCallBack() {
		@Override
		//总结：付款成功后的运费都必须写在此回调方法内
		public void paySuccess(String payCode) {
			buySucess();

		}

		@Override
		public void payFailed(String msg) {
			buyFail();
		}

	};
	
	/**
	 * IDs 31, 32, 34, 35 and 36 fill in the item name and count; any other ID leaves both empty
	 * but still shows the toast and starts the APP_CODE[3] payment.
	 */
	public  void buyShopItem(int propID) {
		Log.d("TAG", "准备买propID== "+propID);
		String name="",num="";
		setCurrentToBuy(BuyTool);
		switch(propID){
		case 31:
			name="僚机";
			num="1";
			break;
		case 32:
			name="炸弹";
			num="1";
			break;
		case 34:
			name="HP增益模块";
			num="2";
			break;
		case 35:
			name="能量盾";
			num="2";
			break;
		case 36:
			name="火力升级";
			num="2";
			break;
		default:
			break;
		}
		Toast.makeText(context, "您即将花费2元购买"+num+"个"+name,Toast.LENGTH_LONG).show();
		MMSDK.buy(MMSDK.APP_CODE[3], mmsdkBack);
	}

	/**
	 * Cases that need the game scene do nothing when it is null, but reSet still runs, so the
	 * pending purchase is discarded either way.
	 */
	public void buySucess(){
		Log.d("TAG", "buySucess 买currentToBuy== "+currentToBuy);
		switch(currentToBuy){
		case BuyLevel:
			Log.d("TAG", "buySucess BuyLevel!! ");
			if(context.getGameScene()!=null){
				context.getGameScene().getMyHUD().nextLevel();
			}
			break;
		case BuyLevelIn:
			setIsActivate();
			break;
		case BuyProp:
			successBuyProp();
            // Each granted kind reports its own analytics event id through MobclickAgent.
            MobclickAgent.onEvent(context, "001");
			break;
		case BuyEquip:
			successBuyEquip();
            MobclickAgent.onEvent(context, "006");
			break;
		case BuyLife:
			if(context.getGameScene()!=null){
				successBuyReBirth();
				context.getGameScene().plane = 2;
				context.getGameScene().getMyHUD().goonGame();
				Toast.makeText(context, "您成功购买复活币，这关将有三次复活机会", Toast.LENGTH_SHORT).show();
                MobclickAgent.onEvent(context, "005");
			}
			break;
		case BuyMap:
			Log.d("TAG", "buySucess BuyMap!! ");
			successBuyMap();
			break;
		case BuyTool:
			if(context.getGameScene()!=null){
				context.getGameScene().getMyHUD().onPushBuyPropFastYes();
				context.getGameScene().getMyHUD().refresh();
				Toast.makeText(context, "购买道具成功", Toast.LENGTH_LONG).show();
			}
			break;
			case Buytool1:
				if(context.getGameScene() != null) {
					context.getGameScene().getMyHUD().onBuytool(0);
					Toast.makeText(context, "获取奖励成功", Toast.LENGTH_LONG).show();
				}
				break;
			case Buytool2:
				if(context.getGameScene() != null) {
					context.getGameScene().getMyHUD().onBuytool(1);
					Toast.makeText(context, "获取奖励成功", Toast.LENGTH_LONG).show();
				}
				break;
			case Buytool3:
				if(context.getGameScene() != null) {
					context.getGameScene().getMyHUD().onBuytool(2);
					Toast.makeText(context, "获取奖励成功", Toast.LENGTH_LONG).show();
				}
				break;
			case Buytool4:
				if(context.getGameScene() != null) {
					context.getGameScene().getMyHUD().onBuytool(3);
					Toast.makeText(context, "获取奖励成功", Toast.LENGTH_LONG).show();
				}
				break;
			case Buytool5:
				if(context.getGameScene() != null) {
					context.getGameScene().getMyHUD().onBuytool(4);
					Toast.makeText(context, "获取奖励成功", Toast.LENGTH_LONG).show();
				}
				break;
		}
		reSet();
	}

	/**
	 * The switch and reSet run later on the UI thread, so they read currentToBuy as it stands when
	 * the Runnable executes, not when the failure was reported.
	 */
	public void buyFail() {
		Log.d("TAG", "buyFail====currentToBuy :  "+currentToBuy);
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (currentToBuy) {
				case BuyLevel:
					Toast.makeText(context, "激活关卡失败",Toast.LENGTH_SHORT).show();
					break;
				case BuyLevelIn:
					Toast.makeText(context, "激活关卡失败",Toast.LENGTH_SHORT).show();
					break;
				case BuyProp:
					Toast.makeText(context, "能量石购买失败: ", Toast.LENGTH_SHORT)
							.show();
					Log.i("Pay", "bill fail");
					break;
				case BuyEquip:
					Toast.makeText(context, "物品购买失败: ", Toast.LENGTH_SHORT)
							.show();
					Log.i("Pay", "bill fail");
					break;
				case BuyLife:
					Toast.makeText(context, "复活币购买失败",Toast.LENGTH_SHORT).show();
					// Besides the toast, the HUD is told that the rebirth was declined.
					context.getGameScene().getMyHUD().onPushReBirthNo();
					break;
				case BuyMap:
					Toast.makeText(context, "激活关卡失败",Toast.LENGTH_SHORT).show();
					break;
				case BuyTool:
					Toast.makeText(context, "购买道具失败",Toast.LENGTH_SHORT).show();;
					break;
				case Buytool1:
					Toast.makeText(context, "获取奖励失败",Toast.LENGTH_LONG).show();;
					break;
				case Buytool2:
					Toast.makeText(context, "获取奖励失败",Toast.LENGTH_LONG).show();;
					break;
				case Buytool3:
					Toast.makeText(context, "获取奖励失败",Toast.LENGTH_LONG).show();;
					break;
				case Buytool4:
					Toast.makeText(context, "获取奖励失败",Toast.LENGTH_LONG).show();;
					break;
				case Buytool5:
					Toast.makeText(context, "获取奖励失败",Toast.LENGTH_LONG).show();;
					break;
				}
				reSet();
			}
		});
	}
}
