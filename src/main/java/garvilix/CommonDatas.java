/*
 * Holds three purchasable items as parallel arrays sharing one index (0, 1 or 2), with a lazily
 * created shared instance whose getters each read one entry by that index.
 */
package garvilix;

/** 商家相关管理 */
public class CommonDatas {
	private final static int LEN = 4;
	public static CommonDatas m_Goods = null;// 商家管理类

	/** 获取商家对象 */
	public static CommonDatas CommonDatasObj() {
		// No locking: the first caller creates the instance and later callers get the same one.
		if (m_Goods == null) {
			m_Goods = new CommonDatas();
		}
		return (m_Goods);
	}

	// 商品价格3
	public static final int GOODSMoney[] = {1000,1000,2000};//分
	// 支付成功后发送的消息类型
	public static final int MESSAGEWHAT[] = { 21, 22, 20 };
	// 商品数量3
	public static final int STARNUM[] = { 5, 5, 10 };
	/**
	 * Entry i of every array describes the same item, so adding an item means extending each array
	 * at the same position.
	 */
	public static final String GOODSMoneys[] = { "10.00", "10.00", "10.00" };
	// 商品名3
	public static final String GOODSNAME[] = { "毁灭星星5个", "魔法星星5个", "变色星星10个" };
	// 商家代码3
	public static final String GOODSCODE[] = { "002", "003", "001" };
	// 商家秦地支付代码3
	public static final String GOODSQINDI[] = { "2251", "2252", "2253" };
	public static final String GOODSNAMEXIAOMI[] = { "hlxqxx0001",
			"hlxqxx0002", "hlxqxx0003" };
	// 道具别名
	public static final String GOODSNAMEMODE[] = { "tools2", "tools3",
			"tools1" };

	/**
	 * Each getter indexes its array directly, so an index outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getChargeMoney(int index) {
		return GOODSMoney[index];
	}

	public int getMessgeWhat(int index) {
		return MESSAGEWHAT[index];
	}

	public int getStarNum(int index) {
		return STARNUM[index];
	}

	public String getChargeMoneys(int index) {
		return GOODSMoneys[index];
	}

	public String getName(int index) {
		return GOODSNAME[index];
	}

}
