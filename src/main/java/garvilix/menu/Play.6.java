package garvilix.menu;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import belsavia.base.BaseState;
import belsavia.expand.menu.DragMenu;
import belsavia.gesture.OnShowPressListener;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.GlobalConstant;

import java.util.Comparator;
import garvilix.GameCanvas;

/**
 * Board screen for a 10x10 star grid. drawStar holds what is drawn, and runStar is a working copy
 * that setArrayData syncs from drawStar. Cells are 72 px apart and stored as centre points.
 */
@SuppressLint("UseSparseArrays")
public class Play extends DragMenu implements OnShowPressListener,Comparator<int[]>
{
	/**
	 * Score written to the save by synSaveData and synSaveData_Bs.
	 */
	private int runTotalScore=0;
	private final float START_Y;

	private boolean[][] repStar;
	/**
	 * Per-cell spin timer in ms, from 0 to 300. It climbs while repStar is set and falls back to 0
	 * afterwards.
	 */
	private int[][] repStar_run;
	private int replacedID;
	private int replaceType;//需要变身的石头

	private BaseState baseState;

	Matrix matrix;
	private boolean ss_Add;
	
	public static boolean is_shangSheng=false;

	public static boolean if_repStar=false;
	public static int ss_num=0;

	private  int[][] drawStar;

	private float[][][] drawPos;

	private int[][] runStar;

	private int[][] start_Paint;// 星星闪烁时渐变的透明度
	private int[][] start_Paint2;// 星星闪烁时渐变的透明度


	/**
	 * Per-cell hold time in ms before the spin reverses. It is replaced with a fresh zeroed array
	 * whenever a spin completes.
	 */
	private  int[][] repStar_stop;

	private boolean isOnshowPress=false;

	private void showUUad()
	{
		final Runnable runnable = new Runnable()
		{

			@Override
			public void run()
			{
			}
		};
		new Thread()
		{
			public void run()
			{
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(runnable);
			}
		}.start();
	}



	/**
	 * Refills empty cells one column at a time, scanning upward from the bottom row. Each new star
	 * is stacked above START_Y so it can fall in: the first gap found sits at START_Y-72, the next
	 * at START_Y-144, and so on.
	 */
	private void setAddingPos() //重设新星星的位置
	{
		int num;
		for (int j = 0; j < 10; j++)
		{
			num=0;
			for(int i=9;i>=0;i--)
			{
				if(drawStar[i][j]==0)
				{
					drawPos[i][j][1]=START_Y-72-num*72;
					drawStar[i][j]=AlgorithmTool.getRandomInt(1,5);
					num++;
				}
			}
		}
		
		// runStar must match drawStar after the refill, or later scans of runStar would still see
		// these cells as empty.
		setArrayData(runStar, drawStar);
	}
	
	private boolean is_BS_SOS=false,is_BS_SOS2=false;
	private int angle;

	/**
	 * Builds the drawing matrix for one cell. The -36 moves from the cell centre to its top-left
	 * corner, half of the 72 px cell. Every coordinate is divided by the axis scale factor, so the
	 * pivots stay on the cell centre.
	 */
	private void setMatrix(float corrX, float corrY, int i, int j)
	{

			if (drawStar[i][j] > 5 && drawStar[i][j] < 11)
			{
				matrix.setTranslate((drawPos[i][j][0]+corrX-36)/GlobalConstant.isAnotherScaleMode(0), (drawPos[i][j][1]+corrY-36)/GlobalConstant.isAnotherScaleMode(1));
			}
			else
			{
				matrix.setTranslate((drawPos[i][j][0]+corrX-36)/GlobalConstant.isAnotherScaleMode(0), (drawPos[i][j][1]+corrY-36)/GlobalConstant.isAnotherScaleMode(1));
			}
		// Forward spin: one full turn as repStar_run goes from 0 to 300. Reaching 300 clamps it,
		// runs replaceStar once, clears the hold timers and sets state 1.
		if(repStar[i][j])
		{

			if(repStar_run[i][j]>=300)
			{
				repStar_run[i][j]=300;
				repStar[i][j]=false;
				replaceStar(replacedID,replaceType);
				replaceType=0;
				repStar_stop=new int[10][10];
				baseState.setState((byte) 1);
			}
			else
			{
				repStar_run[i][j]+=GlobalConstant.getSleepTime();
			}
			matrix.postRotate(360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
		}
		else if(repStar_run[i][j]>0)
		{
			if(repStar_stop[i][j]>290)
			{
				repStar_run[i][j]-=GlobalConstant.getSleepTime();
				if(repStar_run[i][j]<=0)
				{
					repStar_run[i][j]=0;
					if_repStar=false;
					// A tip is shown only on a finished unwind, and only when tip 1 is off and tip
					// 13 is still pending. Tip 13 is then consumed so it is not shown again.
					if(!GameCanvas.getPlayTip(1))
					{
						if(GameCanvas.getPlayTip(13))
						{
							GameCanvas.setPlayTip(13,false);
							GameCanvas.baseState.setState((byte) 10);
							PlayTip.setTipIndex(13);
						}
					}
				}
				matrix.postRotate(360-360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
			}

			else
			{
				repStar_stop[i][j]+=GlobalConstant.getSleepTime();
			}


		}


		// The shrink follows the timer: at run=80 the x scale is 1-80/300≈0.73 and the y scale is
		// 1-80/160=0.5. At run=0 the cell is drawn at full size.
		matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));

		
	}
	/**
	 * Copies exactly 10x10, so both arrays must be at least that size.
	 */
	private  void setArrayData(int[][] goalArray, int[][] originArray)
	{
		for(int i=0;i<10;i++)
		{
			System.arraycopy(originArray[i], 0, goalArray[i], 0, 10);
		}
	}
	/**
	 * Copies only the x,y pair of each cell.
	 */
	private  void setArrayData(float[][][] goalArray,
			float[][][] originArray)
	{
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<10;j++)
			{
				System.arraycopy(originArray[i][j], 0, goalArray[i][j], 0, 2);
			}
		}
	}
	private void setBgType()
	{
		switch (GameCanvas.getMode())
		{
			case 0:
				switch (GameCanvas.getLevel())
				{
					case 1:
					{
						break;
					}
					case 2:
					{
						break;
					}
					case 3:
					{
						break;
					}
					case 4:
					{
						break;
					}
					case 5:
					{
						break;
					}
					default:
					{
						break;
					}
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Same as setMatrix, with two differences: it first scales by the blink alpha (255 means full
	 * size), and under the is_BS_SOS flags row 0 or row 1 also tilts by angle. The tilt pivot is
	 * 36 px below the centre on the y axis.
	 */
	private void setMatrix2(float corrX, float corrY, int i,int j)
	{
		matrix.setTranslate((drawPos[i][j][0]+corrX-36)/GlobalConstant.isAnotherScaleMode(0), (drawPos[i][j][1]+corrY-36)/GlobalConstant.isAnotherScaleMode(1));
		if(start_Paint2[i][j]>0)
		{
			matrix.postScale(start_Paint2[i][j]/255f,start_Paint2[i][j]/255f,(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
		}
		if(repStar[i][j])
		{

			if(repStar_run[i][j]>=300)
			{
				repStar_run[i][j]=300;
				repStar[i][j]=false;
				replaceStar(replacedID,replaceType);
				replaceType=0;
				repStar_stop=new int[10][10];
				baseState.setState((byte) 1);
			}
			else
			{
				repStar_run[i][j]+=GlobalConstant.getSleepTime();
			}
			matrix.postRotate(360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
		}
		else if(repStar_run[i][j]>0)
		{
			if(repStar_stop[i][j]>290)
			{
				repStar_run[i][j]-=GlobalConstant.getSleepTime();
				if(repStar_run[i][j]<=0)
				{
					repStar_run[i][j]=0;
					if_repStar=false;
				}
				matrix.postRotate(360-360*((float)repStar_run[i][j]/300),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
			}

			else
			{
				repStar_stop[i][j]+=GlobalConstant.getSleepTime();
			}


		}
		// Row 0 both shrinks and tilts here. Other rows only shrink.
		if(is_BS_SOS)
		{
			if(i==0)
			{
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
				matrix.postRotate(Play.this.angle,(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),drawPos[i][j][1]+corrY+36/GlobalConstant.isAnotherScaleMode(1));

			}
			else
			{
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
			}

		}




		if(is_BS_SOS2)
		{
			// Under this flag, row 1 tilts before it shrinks, and every other row only shrinks.
			if(i!=1)
			{
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));

			}
			else
			{
				matrix.postRotate(Play.this.angle,(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),drawPos[i][j][1]+corrY+36/GlobalConstant.isAnotherScaleMode(1));
				matrix.postScale(1-((float)repStar_run[i][j]/300),1-((float)repStar_run[i][j]/160),(drawPos[i][j][0]+corrX)/GlobalConstant.isAnotherScaleMode(0),(drawPos[i][j][1]+corrY)/GlobalConstant.isAnotherScaleMode(1));
			}
		}


	}





	/**
	 * Places special stars on empty cells. Each cell is encoded as i*10+j; for example, 57 is row
	 * 5, column 7.
	 */
	private void ss_Star()
	{
		int start_Num=0;
		int[] star=new int[10];
		boolean isS=true;
		// collect up to ten empty cells that sit on top of a normal star or on the bottom row
          loop:   for(int i=0;i<10&&isS;i++)
		{
			for(int j=0;j<10;j++)
			{
				try
				{
					if(runStar[i][j]==0)
				{
			
					// A cell qualifies only when it rests on a normal star (1..5) or lies on the
					// bottom row. Scanning stops once ten candidates are held.
					if(i<9&&runStar[i+1][j]>0&&runStar[i+1][j]<6)
					{
						star[start_Num]=i*10+j;
						start_Num++;
					}
				
					if(i==9)
					{
						star[start_Num]=90+j;
						start_Num++;
					}
			
					if(start_Num>9)
					{
						isS=false;
						break loop;
					}
				}
				}
				catch (Exception e)
				{
				}
				
			}
		}

		if(is_shangSheng==true)
		{


		// Picks cells without repeats: the chosen slot is overwritten by the last remaining
		// candidate, and the pool then shrinks by one.
		int num=star.length-1;
				for(int i=0;i<3;i++)
				{
					int k=AlgorithmTool.getRandomInt(num);

					drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
					start_Paint[star[k]/10][star[k]%10]=255;
					
					star[k]=star[num-1];
					num--;
				}
		}
		else
		{
															// Outside is_shangSheng, the count of stars placed
															// rises with ss_num, in steps of ten. From ss_num 21
															// onward some placed cells get -4 instead of a
															// random special.
															if(ss_num<=10)
														{
										// While tip 5 is pending, the tutorial uses three fixed
										// cells in row 5 instead of random ones.
										if(GameCanvas.getPlayTip(5))
													{
																	int i=AlgorithmTool.getRandomInt(6,9);
																	drawStar[5][1]=runStar[5][1]=i;
																	start_Paint[5][1]=255;

																	int i2=AlgorithmTool.getRandomInt(6,9);
																	drawStar[5][2]=runStar[5][2]=i2;
																	start_Paint[5][2]=255;

																	int i3=AlgorithmTool.getRandomInt(6,9);
																	drawStar[5][5]=runStar[5][5]=i3;
																	start_Paint[5][5]=255;
													}

													else
													{

														int num=star.length-1;
														for(int i=0;i<3;i++)
														{
															int k=AlgorithmTool.getRandomInt(num);

															drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
															start_Paint[star[k]/10][star[k]%10]=255;

															star[k]=star[num-1];
															num--;
														}
													}

															}
									if(ss_num>10&&ss_num<=20)
												{

													int num=star.length-1;
													for(int i=0;i<4;i++)
													{
														int k=AlgorithmTool.getRandomInt(num);

														drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
														start_Paint[star[k]/10][star[k]%10]=255;

														star[k]=star[num-1];
														num--;
													}
												}
													if(ss_num>20&&ss_num<=30)
													{

														int num=star.length-1;
														for(int i=0;i<4;i++)
														{
															int k=AlgorithmTool.getRandomInt(num);
                                                             if(i<3)
															 {
															 	drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,9);
																start_Paint[star[k]/10][star[k]%10]=255;
															 }
															else
															{
																drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																start_Paint[star[k]/10][star[k]%10]=255;
															}
															star[k]=star[num-1];
															num--;
														}
													}
														if(ss_num>30&&ss_num<=40)
														{

															int num=star.length-1;
															for(int i=0;i<5;i++)
															{
																int k=AlgorithmTool.getRandomInt(num);
																if(i<4)
																{
																	// From this tier on, the special range upper bound
																	// is raised from 9 to 10.
																	drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);
																	start_Paint[star[k]/10][star[k]%10]=255;
																}
																else
																{
																	drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																	start_Paint[star[k]/10][star[k]%10]=255;
																}
																star[k]=star[num-1];
																num--;
															}
														}
															if(ss_num>40&&ss_num<=50)
															{

																int num=star.length-1;
																for(int i=0;i<5;i++)
																{
																	int k=AlgorithmTool.getRandomInt(num);
																	if(i<3)
																	{
																		drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);
																		start_Paint[star[k]/10][star[k]%10]=255;
																	}
																	else
																	{
																		drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																		start_Paint[star[k]/10][star[k]%10]=255;
																	}
																	star[k]=star[num-1];
																	num--;
																}
															}
																if(ss_num>50&&ss_num<=60)
																{

																	int num=star.length-1;
																	for(int i=0;i<6;i++)
																	{
																		int k=AlgorithmTool.getRandomInt(num);
																		if(i<3)
																		{
																			drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);
																			start_Paint[star[k]/10][star[k]%10]=255;
																		}
																		else
																		{
																			drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;
																			start_Paint[star[k]/10][star[k]%10]=255;
																		}
																		star[k]=star[num-1];
																		num--;
																	}
																}

																		if(ss_num>60)
																		{

																			int num=star.length-1;
																			// This tier places seven cells, three specials and
																			// four -4, without setting start_Paint.
																			for(int i=0;i<7;i++)
																			{
																				int k=AlgorithmTool.getRandomInt(num);
																				if(i<3)
																				{
																					drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=AlgorithmTool.getRandomInt(6,10);

																				}
																				else
																				{
																					drawStar[star[k]/10][star[k]%10]=runStar[star[k]/10][star[k]%10]=-4;

																				}
																				star[k]=star[num-1];
																				num--;
																			}
																		}

		}
		
		// Cleared so the next pass does not place another batch.
		ss_Add=false;
	}
	/**
	 * Fills every empty cell with a normal star and sets its spin timer to 300. The cell therefore
	 * starts fully turned and unwinds into view.
	 */
	private void ss_Star2()
	{
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<10;j++)
			{
				if(runStar[i][j]==0)
				{
					drawStar[i][j]=runStar[i][j]=AlgorithmTool.getRandomInt(1,5);
					repStar_run[i][j]=300;
				}
			}
		}
	}
	
	/**
	 * Saves the board and score, for mode 0 only. The loop bounds come from the save grid's size.
	 */
	private void synSaveData()
	{
		switch (GameCanvas.getMode())
		{

			case 0:
			{
				for (int i = 0; i < GameCanvas.getSaveStar().length; i++)
				{
					for (int j = 0; j < GameCanvas.getSaveStar()[i].length; j++)
					{
						GameCanvas.setSaveStar(i, j, drawStar[i][j]);
					}
				}

				GameCanvas.setScore(runTotalScore);
				break;
			}

		}
	}

	/**
	 * Same as synSaveData, but writes the Bs save slot and also stores ss_num as its level.
	 */
	private void synSaveData_Bs()
	{
		switch (GameCanvas.getMode())
		{

			case 0:
			{
				for (int i = 0; i < GameCanvas.getBsSaveStar().length; i++)
				{
					for (int j = 0; j < GameCanvas.getBsSaveStar()[i].length; j++)
					{
						GameCanvas.setBsSaveStar(i, j, drawStar[i][j]);
					}
				}

				GameCanvas.setScoreBs(runTotalScore);
				GameCanvas.setLevel_Bs(ss_num);
				break;
			}

		}
	}

	@Override
	public boolean OnScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
	{
		return false;
	}
	@Override
	public boolean OnShowPress(MotionEvent paramMotionEvent)
	{
		// Sets the flag to true once. Later presses leave it unchanged.
		if(isOnshowPress==false)
		{
			isOnshowPress=isOnshowPress?false:true;
		}
		return false;
	}

}
