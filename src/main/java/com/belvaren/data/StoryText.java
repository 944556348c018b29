/*
 * Holds the dialogue lines for levels 1 to 7, with a Boy list and a Girl list per level, filled
 * once by a static initializer. getBoyList and getGirlList map a level number to its list through
 * a switch. Each entry starts with a speaker label, and an embedded \n marks where the displayed
 * line wraps.
 */
package com.belvaren.data;

import java.util.ArrayList;
import java.util.List;

public class StoryText {
	/**
	 * The lists are public, static and mutable, so any change made by a caller is seen by every
	 * later getBoyList or getGirlList result for that level.
	 */
	public static List<String> level1Boy = new ArrayList<String>();
	public static List<String> level1Girl = new ArrayList<String>();
	public static List<String> level2Boy = new ArrayList<String>();
	public static List<String> level2Girl = new ArrayList<String>();
	public static List<String> level3Boy = new ArrayList<String>();
	public static List<String> level3Girl = new ArrayList<String>();
	public static List<String> level4Boy = new ArrayList<String>();
	public static List<String> level4Girl = new ArrayList<String>();
	public static List<String> level5Boy = new ArrayList<String>();
	public static List<String> level5Girl = new ArrayList<String>();
	public static List<String> level6Boy = new ArrayList<String>();
	public static List<String> level6Girl = new ArrayList<String>();
	public static List<String> level7Boy = new ArrayList<String>();
	public static List<String> level7Girl = new ArrayList<String>();
	
	static {
		// Lines are appended in add order, so inserting or moving a call shifts the index of every
		// later line in that list. Boy lists hold 12, 4, 3, 3, 3, 3 and 1 lines for levels 1 to 7;
		// Girl lists hold 12, 5, 4, 4, 4, 4 and 1.
		level1Boy.add("爱德华：我们遭到了攻击，  为什么\n没有敌袭预告,监测部门在做什么?");
		level1Boy.add("爱德华：联盟的小子们！  登机！登\n机！快快快！");
		level1Boy.add("爱德华：谢谢代理指挥长的关心！我\n不会给罗恩老大丢脸的！");
		level1Boy.add("爱德华：......！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：明白！");
		level1Boy.add("爱德华：战鹰战队会凯旋归来的！");
		// The first Girl line of levels 1 to 6 carries only the speaker label with no text after
		// it (level 3 has just a tab).
		level1Girl.add("温莉   ：");
		level1Girl.add("温莉   ：敌人避过了我们所有的探测\n手段。");
		level1Girl.add("温莉   ：爱德华！千万要小心！战鹰\n现在还在调试！");
		level1Girl.add("温莉   ：全体地勤人员注意！！向伟\n大的战鹰战队敬礼！");
		level1Girl.add("温莉   ： ”炸弹“，可以清除屏幕内所有\n子弹，并造成1500点伤害，叫所有小敌\n机一并葬身火海！");
		level1Girl.add("温莉   ：”僚机“，召唤出两架补助战斗\n机，战斗力很强悍，可以给我们很大的\n帮助！");
		level1Girl.add("温莉   ：”火力升级“，成倍提高我们的\n火力，对敌机照成更大的伤害，最高可\n升到3级！");
		level1Girl.add("温莉   ：”Hp增益模块“，修复并补满我\n们的血量，在我们收到伤害时使用，\n可以一次性补满血量！");
		level1Girl.add("温莉   ：”能量盾“，加上盾牌，我们就\n是宇宙最强战舰了，可以无视一切对手！");
		level1Girl.add("温莉   ：”换枪“，在商城购买到两个以\n上武器并装备到“装备栏”，就可以针对\n不同的战况使用不同的武器！");
		level1Girl.add("温莉   ：爱德华，右上角有两个图标-\n“商城” 和“暂停”,战斗中可以到“商城” \n里购买更高级的武器和战舰！");
		level1Girl.add("温莉   ：都明白了，那出发吧！");
		level2Boy.add("爱德华：敌人实在太强大了，我们的\n武器都太弱了。");
		level2Boy.add("爱德华：有了这些新武器，我更有信\n心取得胜利了。");
		level2Boy.add("爱德华：谢谢您的夸奖和信赖。");
		level2Boy.add("爱德华：嗯，我的心告诉我它也喜欢\n胜利的感觉。");
		level2Girl.add("温莉   ：");
		level2Girl.add("温莉   ：我们的装备库有更强大的武\n器，去升级它吧！（第一次使用，进\n入装备库选择需要的武器）");
		level2Girl.add("温莉   ：作为指挥官，看到你的表现\n我很高兴。");
		level2Girl.add("温莉   ：我仿佛看到了一丝希望之光。");
		level2Girl.add("温莉   ：敌强我弱，万事小心，出发\n吧！");
		level3Boy.add("爱德华：报告长官，歼灭敌人的行动\n执行完毕。");
		level3Boy.add("爱德华：长官，我随时可以再次出击。");
		level3Boy.add("爱德华：我不会让李特失望的。战鹰\n战队出发！！");
		level3Girl.add("温莉   ：\t");
		level3Girl.add("温莉   ：你做得很好，等等。R7有敌\n情，罗恩队长用生命换来了一个重要\n情报。");
		level3Girl.add("温莉   ：敌人的主力部队在R7区域，\n敌人应该在做补给 。");
		level3Girl.add("温莉   ：李特发来报告是在2分钟之前，\n别人可能没戏了，不过我相信你。");
		level4Boy.add("爱德华：R7区的敌人数量有些超出预\n计。");
		level4Boy.add("爱德华：将敌人干掉！");
		level4Boy.add("爱德华：保证完成任务！");
		level4Girl.add("温莉   ：");
		level4Girl.add("温莉   ：作为你的长官，你希望我说\n什么。");
		level4Girl.add("温莉   ：我以指挥官的身份命令你：将\n敌人全部打败！");
		level4Girl.add("温莉   ：出发痛击敌人吧！");
		level5Boy.add("爱德华：战鹰战队爱德华待命中，请\n示任务。");
		level5Boy.add("爱德华：我会多加小心！");
		level5Boy.add("爱德华：保证完成任务！");
		level5Girl.add("温莉   ：");
		level5Girl.add("温莉   ：作为你的长官，你希望我说\n什么。");
		level5Girl.add("温莉   ：圣光会指引你，直达敌人心\n腹地带！");
		level5Girl.add("温莉   ：为了人类联盟！");
		level6Boy.add("爱德华：成功完成歼灭任务。");
		level6Boy.add("爱德华：遵命！");
		level6Boy.add("爱德华：战鹰战队爱德华出发！");
		// The level 7 lists are filled among the level 6 calls; only the order within each list
		// matters.
		level7Boy.add("爱德华：战鹰战队爱德华出发！");
		level6Girl.add("温莉   ：");
		level6Girl.add("温莉   ：整顿你的装备马上准备下次\n战斗。");
		level6Girl.add("温莉   ：这次敌人空前强大，务必小\n心！");
		level6Girl.add("温莉   ：为了最终的胜利！");
		level7Girl.add("温莉   ：为了最终的胜利！");
	}

	/**
	 * Returns the Boy list for a level from 1 to 7, or null for any other level, so callers must
	 * check the result before using it.
	 */
	public static List<String> getBoyList(int level) {
		List<String> tmp = null;

		switch (level) {
		case 1:
			tmp = level1Boy;
			break;
		case 2:
			tmp = level2Boy;
			break;
		case 3:
			tmp = level3Boy;
			break;
		case 4:
			tmp = level4Boy;
			break;
		case 5:
			tmp = level5Boy;
			break;
		case 6:
			tmp = level6Boy;
			break;
		case 7:
			tmp = level7Boy;
			break;

		default:
			break;
		}

		return tmp;
	}

	/**
	 * Same mapping as getBoyList, applied to the Girl lists; any level outside 1 to 7 gives null.
	 */
	public static List<String> getGirlList(int level) {
		List<String> tmp = null;

		switch (level) {
		case 1:
			tmp = level1Girl;
			break;
		case 2:
			tmp = level2Girl;
			break;
		case 3:
			tmp = level3Girl;
			break;
		case 4:
			tmp = level4Girl;
			break;
		case 5:
			tmp = level5Girl;
			break;
		case 6:
			tmp = level6Girl;
			break;
		case 7:
			tmp = level7Girl;
			break;

		default:
			break;
		}

		return tmp;
	}

}
