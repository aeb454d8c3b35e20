package garvilix.menu;

import android.annotation.SuppressLint;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import java.util.Comparator;
import java.util.Vector;
import garvilix.GameCanvas;

@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener,Comparator<int[]> {
	public static boolean bs_Fh_2;
	public static boolean is_Fever;
	public static boolean is_bs;
	public static int ss_num;
	private int charge_slot, charge_slot2;
	private int fever_Clear_Num;// 旋彩时一次消掉的星星数量
	private int fever_num;
	private boolean isEng;
	private boolean is_FF;
	private boolean is_xc_Boom;
	private boolean pass_bs2;
	private int rewardScore;
	private int starID;
	private int xc_angle, xc_angle3;
	private boolean xc_star, xc_star2;
	private Vector clearStarNum2;
	private Vector clearWaitFrame;
	private short clearEndingFrame;
	private short clearEndingWaitFrame;// 通关后结算等待帧计数器
	private int[][] drawStar, runStar;// drawStar 根据 runStar 来画图
	private float[][][] drawPos;
	private final float FINAL_POS[][][];// 最终位置
	private int fireworksFrame;
	private Vector oneStarScore, onceScore;// 一个颜色爆炸的分数显示 一次计算的分数显示

	/**
	 * Drives one frame of the clear animation for a single clear. Returns true once every star in
	 * clearStar has been removed (after the ending wait if is_FinishClear), and false while it is
	 * still running. PROPS_type is the count already cleared and only moves forward.
	 */
	private boolean isFinishClear(int clearStar[], boolean is_FinishClear,
			boolean isExistProps, int PROPS_type, int type3, int mapID,
			int clearType, int clearID) {

		isEng = is_FinishClear;// 是否完成了消除

		int len = clearStar.length;
		if (PROPS_type >= len) {// 点击消除动画结束
			if (is_FinishClear) {// 最终結算
				if (clearEndingWaitFrame == 0 && rewardScore > 0) {// 播放烟花效果
					fireworksFrame = GlobalConstant.getFramesPerSecond(500);
					
						AudioTool.setSE((byte) 1);
						AudioTool.setSE((byte) 4);
				}
				clearEndingWaitFrame++;
				// Holds the final settlement for one second of frames. The fireworks above fire
				// only on the first of these frames, because the counter is still 0 then.
				if (clearEndingWaitFrame < GlobalConstant.getFramesPerSecond(1000)) {// 等待消除爆炸动画结束
					return false;
				}
				if (rewardScore > 0) {
										// The equality test makes the reward popup spawn on
										// exactly one frame, not on every later call.
										if (clearEndingWaitFrame == GlobalConstant.getFramesPerSecond(1000)
												&& GameCanvas.getMode() == 0
												&& !is_bs) {
											addEffectAddScore(
													239,
													GlobalConstant.getScreenWidth()/2,
													GlobalConstant.getScreenHeight()/2,
													x + 355,  y
															+ 240 - 25,
													rewardScore,
													48,
													67,
													5,
													20,
													1,
													true, 1,
													0.1F, 0);
										}
												
					if (GameCanvas.getMode() == 0 && is_bs) {
						addEffectAddScore(239,
								GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, x
										+ 380,  y + 240 - 25,
								rewardScore, 48, 67, 5, 20,
								1, true, 1,
								0.1F, 0);
					}
					if (GameCanvas.getMode() == 1 && !is_bs) {
							addEffectAddScore(239,
									GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, x
											+ 355,  y + 240 - 70,
									rewardScore, 48, 67, 5, 20,
									1, true, 1,
									0.1F, 0);
						
					}

				}
				return true;
			} else {
				return true;
			}
		}

		// During the rainbow phase, fever_Clear_Num stars go per call with no frame gating. The
		// loop returns true as soon as the list runs out.
		if (xc_star || xc_star2) {// 旋彩时每次消除 fever_Clear_Num 个星星
			for (int ran = 0; ran < fever_Clear_Num; ran++) {
				if (PROPS_type >= len) {
					return true;
				}
				// A cell index packs the row and column as row * 10 + column. So index 37 is row
				// 3, column 7, and columns must stay below 10.
				int xxy11 = clearStar[PROPS_type];
				effectScattered(
						(byte) (drawStar[xxy11 / 10][xxy11 % 10] - 1),
						drawPos[xxy11 / 10][xxy11 % 10][0],
						drawPos[xxy11 / 10][xxy11 % 10][1]);// 播放爆炸动画
				if (isExistProps) {// 赠送道具
					addEffectProps(
							FINAL_POS[xxy11 / 10][xxy11 % 10][0],
							FINAL_POS[xxy11 / 10][xxy11 % 10][1],
							1);
				}
				drawStar[xxy11 / 10][xxy11 % 10] = 0;
				PROPS_type++;
				// Insert at clearID, then remove the next slot, replaces the entry for this clear
				// in place. The vector must already hold an entry at clearID.
				clearStarNum2.insertElementAt(PROPS_type, clearID);// 本次计算出的总共消除了多少星星
				clearStarNum2.removeElementAt(clearID + 1);
				if (!is_FinishClear){
								
						AudioTool.setSE((byte) 9);


					int z = 0;
					if(pass_bs2){
						z = 500;
					}
					else{
					// Per-star score rises by 10 for each star: star 1 gives 5, star 3 gives 25,
					// star 20 gives 195. From the 21st star on it is a flat 100.
					if (PROPS_type > 20) {
						z = 100;
					} else {
						z = (PROPS_type - 1) * 10 + 5;
					}
					}
					oneStarScore.insertElementAt(z, clearID);// 本颗星星的分数
					oneStarScore.removeElementAt(clearID + 1);
					if (PROPS_type == clearStar.length) {// 计算积分
						int z3 = 0;
						if(pass_bs2 == true){
							z3 = 500;
						}
						else{
						if (PROPS_type > 20) {
							// Total score for the whole clear. Ten stars give 10 * 10 * 5 = 500.
							// Twenty give 2000, and the linear branch continues from there, so 25
							// stars give 2500.
							z3 = (PROPS_type - 20) * 100 + 2000;
						} else {
							z3 = PROPS_type * PROPS_type * 5;
						}
						}
						onceScore.insertElementAt(z3, clearID);
						onceScore.removeElementAt(clearID + 1);// 本次可以得多少分

							float x = drawPos[xxy11 / 10][xxy11 % 10][0];
							if (x < 100) {
								x = 100;
							}
							if (x > GlobalConstant.getScreenWidth() - 100) {
								x = GlobalConstant.getScreenWidth() - 100;
							}
						
							if (GameCanvas.getMode() == 0 && !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 25,
										z3, 26, 33, 5, 20,
										1, true, 1,
										0.1F, 0);
							}
							if (GameCanvas.getMode() == 0 && is_bs) {
									addEffectAddScore(238,
											GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
													+ 380,  this.y + 240 - 25,
											z3, 26, 33, 5, 20,
											1, true, 1,
											0.1F, 0);
								}
							

							if (GameCanvas.getMode() == 1 && !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 70,
										z3, 26, 33, 5, 20,
										1, true, 1
										,0.1F, 0);
							}		

						float y = drawPos[xxy11 / 10][xxy11 % 10][1];
						float y0 = drawPos[xxy11 / 10][xxy11 % 10][1]
								- 100;
						int z4 = GlobalConstant.getFramesPerSecond(300);
						addEffectAddScore(238, x, y, x,
								y0, z3,
								26,
								33,
							 5, 10, 1, false, 1.5f, 1, z4);

						if(GameCanvas.getMode() != 1){
										if (PROPS_type >= 8) {// 播放烟花效果
											fireworksFrame = GlobalConstant
													.getFramesPerSecond(750);
											AudioTool.setSE((byte) 1);
											AudioTool.setSE((byte) 4);
											if (GameCanvas.getMode() == 1
													&& GameCanvas.getTime() > 0) {
											}
										}
											if (x < 185) {
												x = 185;
											}
											if (x > GlobalConstant.getScreenWidth()
													- 185) {
												x = GlobalConstant.getScreenWidth()
														- 185;
											}
						}
						
					}// 计算积分
				
				}
			}
		} else {

		// Outside the rainbow phase, stars are removed in batches every mapUpdate frames. The
		// batches are slower during the final clear.
		int mapUpdate = GlobalConstant.getFramesPerSecond(30);
		if (is_FinishClear) {
			mapUpdate = GlobalConstant.getFramesPerSecond(90);
		}

		if (type3 % mapUpdate == 0) {// 每mapUpdate帧消除一批星星
			// Fever, or 10 or more fever counts, removes 4 stars per batch instead of 1.
			if(is_Fever || fever_num >= 10){
				is_FF = true;
			}else{
				is_FF = false;
			}
			
			final int sum = is_FinishClear ? 1
					: 1;
			for (int ran = 0; ran < (is_FF == true ? 4 : sum); ran++) {
				if (PROPS_type >= len) {
					return true;
				}
				final int xxy11 = clearStar[PROPS_type];
				effectScattered(
						(byte) (drawStar[xxy11 / 10][xxy11 % 10] - 1),
						drawPos[xxy11 / 10][xxy11 % 10][0],
						drawPos[xxy11 / 10][xxy11 % 10][1]);// 播放爆炸动画
				// The fever burst is drawn once, at starID, and the flag is reset so later stars
				// don't repeat it.
				if(is_xc_Boom){
				try {
					add_FeverBoomb(drawPos[starID / 10][starID % 10][0], drawPos[starID / 10][starID % 10][1], false);
				} catch (Exception e) {
					
				}
				is_xc_Boom = false;
				}
				if (isExistProps) {// 赠送道具
						addEffectProps(
								FINAL_POS[xxy11 / 10][xxy11 % 10][0],
								FINAL_POS[xxy11 / 10][xxy11 % 10][1],
								1);
				}
				drawStar[xxy11 / 10][xxy11 % 10] = 0;
				PROPS_type++;
				clearStarNum2.insertElementAt(PROPS_type, clearID);// 本次计算出的总共消除了多少星星
				clearStarNum2.removeElementAt(clearID + 1);
				// While bs_Fh_2 is set, stars are removed without per-star sound or scoring.
				if (!is_FinishClear && !bs_Fh_2){
					
					if(GameCanvas.getMode() != 1){
					
							AudioTool.setSE((byte) 9);
					
					}

					int z = 0;
					if(pass_bs2){
						z = 500;
					}
					else{
					if (PROPS_type > 20) {
						z = 100;
					} else {
						z = (PROPS_type - 1) * 10 + 5;
					}
					}
					oneStarScore.insertElementAt(z, clearID);// 本颗星星的分数
					oneStarScore.removeElementAt(clearID + 1);
					if (PROPS_type == clearStar.length) {// 计算积分
						int z3 = 0;
						if(pass_bs2){
							z3 = 500;
						}
						else{
							if(GameCanvas.getMode() == 1){
							if (PROPS_type > 20) {
								// In mode 1 both branches give 20 per star, so 30 stars give 600.
								z3 = PROPS_type * 20;
							} else {
								z3 = PROPS_type * 20;
							}
							}
							else if(is_bs == true){
								// In this mode the quadratic score is scaled by a tier of ss_num.
								// Ten stars at ss_num 15 give 10 * 4 * 10 * 5 = 2000. Above 20
								// stars, every tier uses the same linear formula.
								if(ss_num <= 10){
							if (PROPS_type > 20) {
								z3 = (PROPS_type - 20) * 100 + 2000;
							} else {
								z3 = PROPS_type * 3*PROPS_type * 5;
							}
								}
								if(ss_num > 10 && ss_num <=20){
									if (PROPS_type > 20) {
										z3 = (PROPS_type - 20) * 100 + 2000;
									} else {
										z3 = PROPS_type * 4*PROPS_type * 5;
									}
								}
								if(ss_num > 20 && ss_num <=30){
									if (PROPS_type > 20) {
										z3 = (PROPS_type - 20) * 100 + 2000;
									} else {
										z3 = PROPS_type * 6*PROPS_type * 5;
									}
								}
								if(ss_num > 30 && ss_num <=40){
									if (PROPS_type > 20) {
										z3 = (PROPS_type - 20) * 100 + 2000;
									} else {
										z3 = PROPS_type * 8*PROPS_type * 5;
									}
								}
								if(ss_num > 40 && ss_num <=50){
									if (PROPS_type > 20) {
										z3 = (PROPS_type - 20) * 100 + 2000;
									} else {
										z3 = PROPS_type * 9*PROPS_type * 5;
									}
								}
								if(ss_num > 50 && ss_num <=60){
									if (PROPS_type > 20) {
										z3 = (PROPS_type - 20) * 100 + 2000;
									} else {
										z3 = PROPS_type * 12 * PROPS_type * 5;
									}
								}
								if(ss_num > 60){
									if (PROPS_type > 20) {
										z3 = (PROPS_type - 20) * 100 + 2000;
									} else {
										z3 = PROPS_type * 15 * PROPS_type * 5;
									}
								}
							} else {
								if (PROPS_type > 20) {
									z3 = (PROPS_type - 20) * 100 + 2000;
								} else {
									z3 = PROPS_type * PROPS_type * 5;
								}
							}
						}
						
						if(GameCanvas.getMode() == 1){
							// The charge gain is z3 / 20, which is one point per star in mode 1.
							// xc_angle is taken before the cap to 100 is applied.
							charge_slot = charge_slot + z3/20;
							xc_angle = charge_slot - charge_slot2;
							xc_angle3 = 0;
							if(charge_slot >= 100)
							{
								charge_slot = 100;
							}

						}
						onceScore.insertElementAt(z3, clearID);
						onceScore.removeElementAt(clearID + 1);// 本次可以得多少分
						// The popup x is kept 100 px from either screen edge. It is clamped again
						// to 185 px below before the appraisal text is placed.
						float x = drawPos[xxy11 / 10][xxy11 % 10][0];
						if (x < 100) {
							x = 100;
						}
						if (x > GlobalConstant.getScreenWidth() - 100) {
							x = GlobalConstant.getScreenWidth() - 100;
						}
						
							if (GameCanvas.getMode() == 0
									&& !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 25,
												z3, 26, 33, 5, 20,
										1,
										true, 1,
										0.1F, 0);
							}
							if (GameCanvas.getMode() == 0
									&& is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 380,  this.y + 240 - 25,
												z3, 26, 33, 5, 20,
										1,
										true, 1,
										0.1F, 0);
							}
						

							if (GameCanvas.getMode() == 1
									&& !is_bs) {
								addEffectAddScore(238,
										GlobalConstant.getScreenWidth()/2, GlobalConstant.getScreenHeight()/2, this.x
												+ 355,  this.y + 240 - 70,
												z3, 26, 33, 5, 20,
										1,
										true, 1,
										0.1F, 0);
							}

						float y = drawPos[xxy11 / 10][xxy11 % 10][1];
						float y0 = drawPos[xxy11 / 10][xxy11 % 10][1]
								- 100;
						// The score popup that floats up over the last cleared star lasts 300 ms
						// of frames.
						int z4 = GlobalConstant.getFramesPerSecond(300);
						addEffectAddScore(238, x, y, x,
								y0, z3,
								26,
								33,
							 5, 10, 1, false, 1.5f, 1, z4);
						if(GameCanvas.getMode() != 1){
										// Clears of 8 or more stars start 750 ms of fireworks.
										// This block, and the appraisal switch, run only when the
										// mode is not 1.
										if (PROPS_type >= 8) {// 播放烟花效果
											fireworksFrame = GlobalConstant
													.getFramesPerSecond(750);
											AudioTool.setSE((byte) 1);
											AudioTool.setSE((byte) 4);
											if (GameCanvas.getMode() == 1
													&& GameCanvas.getTime() > 0) {
											}
										}
											if (x < 185) {
												x = 185;
											}
											if (x > GlobalConstant.getScreenWidth()
													- 185) {
												x = GlobalConstant.getScreenWidth()
														- 185;
											}
				
							// A clear of 7 stars gets appraisal 0, 8 gets 1, and 9 or more gets 2.
							// Smaller clears get no appraisal.
							switch (PROPS_type) {
							case 7:
									addEffectAppraise2((byte) 0, x,
											drawPos[xxy11 / 10][xxy11 % 10][1],
											2.0F);// 好评
								
								break;
							case 8:
									addEffectAppraise2((byte) 1, x,
											drawPos[xxy11 / 10][xxy11 % 10][1],
											2.0F);// 超棒
					
								break;
							default:
								if (PROPS_type >= 9) {
									addEffectAppraise2((byte) 2, x,
											drawPos[xxy11 / 10][xxy11 % 10][1],
											2.0F);// 恐怖如斯
								}
								break;
							}
						}
					}// 计算积分
				
				}
			}
			clearEndingFrame++;
			if (is_FinishClear) {// 满11次后把剩余的星星一次性全部删除
				AudioTool.setSE((byte) 3);
				// The end bonus falls by 20 * n * n for n stars left. Five left gives 2000 - 500 =
				// 1500. Ten or more left gives 0 after the clamp.
				rewardScore = 2000 - PROPS_type * 20 * PROPS_type;
				if (rewardScore < 0) {
					rewardScore = 0;
				}
				
				int neName5 =  clearStar.length;
				// Once 11 batches have run, the remaining stars, clearStar.length - 11 of them,
				// are removed in this one frame. Their clearWaitFrame still advances below.
				if (clearEndingFrame >= 11) {
					int neName3 = neName5 - 11;
					for (int neName2 = 0; neName2 < neName3; neName2++) {
						final int xxy11 = clearStar[PROPS_type];
						effectScattered(
								(byte) (drawStar[xxy11 / 10][xxy11 % 10] - 1),
								drawPos[xxy11 / 10][xxy11 % 10][0],
								drawPos[xxy11 / 10][xxy11 % 10][1]);// 播放爆炸动画
						drawStar[xxy11 / 10][xxy11 % 10] = 0;
						PROPS_type++;
						clearStarNum2.insertElementAt(PROPS_type, clearID);// 本次计算出的总共消除了多少星星
						clearStarNum2.removeElementAt(clearID + 1);
					}
				}

			}
		}
		}

		int mm = type3;
		// Stores type3 + 1 as this clear's next animation frame, replacing the entry in place as
		// above.
		clearWaitFrame.insertElementAt(++mm, clearID);// 记录消除动画的帧数
		clearWaitFrame.removeElementAt(clearID + 1);

		return false;
	}

	/**
	 * Copies newSum distinct entries of old into fnew by drawing random indices and retrying any
	 * already used. newSum must not exceed the number of distinct indices getRandomInt can return,
	 * or the retry loop never ends.
	 */
	private void randomMap(int[] old, int[] fnew, int sum, int newSum) {
		int[] oldMaxID = new int[sum];

		for (int ran = 0; ran < newSum; ran++) {
			int maxID = AlgorithmTool.getRandomInt(sum - 1);
			while (oldMaxID[maxID] == 1) {
				maxID = AlgorithmTool.getRandomInt(sum - 1);
			}
			oldMaxID[maxID] = 1;
			fnew[ran] = old[maxID];
		}
	}

	/**
	 * Recolours one cell to colour nums. Colours are 1..5, and 6..10 holds the same colours offset
	 * by 5. Returns false when nums is out of 1..5 or the cell already has that colour in either
	 * form.
	 */
	private boolean replaceStar(int xxy, int nums) {
		if (runStar[xxy / 10][xxy % 10] == nums
				|| runStar[xxy / 10][xxy % 10] - 5 == nums) {
			return false;
		}
		if (nums <= 5 && nums >= 1) {
			// Cells in the 6..10 form, and the -4 state, keep the offset form, so nums 2 becomes
			// 7. drawStar is synced so the change shows at once.
			if (runStar[xxy / 10][xxy % 10] > 5
					&& runStar[xxy / 10][xxy % 10] <= 10
					|| runStar[xxy / 10][xxy % 10] == -4) {
				int neName = 5;
				runStar[xxy / 10][xxy % 10] = neName + nums;
				drawStar[xxy / 10][xxy % 10] = runStar[xxy / 10][xxy % 10];
				return true;
			}
			if (runStar[xxy / 10][xxy % 10] > 0
					&& runStar[xxy / 10][xxy % 10] <= 5) {
				runStar[xxy / 10][xxy % 10] = nums;
				drawStar[xxy / 10][xxy % 10] = runStar[xxy / 10][xxy % 10];
				return true;
			}
			// Any other cell value is left unchanged, but the call still reports true.
			return true;
		} else {
			return false;
		}
	}

}
