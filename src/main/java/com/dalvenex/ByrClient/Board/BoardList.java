/*
 * Shows the boards of one forum section as a plain text list. onCreate reads the section number
 * from the launching Intent, picks the matching hard-coded name array, and binds it to a ListView
 * through an ArrayAdapter using the platform's one-line item layout. The layout and the ListView
 * id are not fixed here: a subclass must supply both through setLayoutId and setListViewId before
 * onCreate runs, as SectionActivity does in its constructor. Taps on a row go to a
 * BoardItemClickListener built with this activity, and the chosen section is kept in sectionId.
 */
package com.dalvenex.ByrClient.Board;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 版面列表，布局与列表控件的资源id由子类设置
 */
public class BoardList extends Activity {
    // 第0分区版面名, 索引: 0-16
    private String[] boardNames0 = {"意见与建议", "站务公告栏", "论坛使用帮助",
            "论坛数据统计及日志", "北邮人 Blog", "版主事务区", "版面事务区", "北邮人七周年站庆",
            "北邮人团队", "cnbbs转信", "业务合作与广告投放", "投诉与仲裁", "论坛委员会",
            "帐号事务管理版面", "积分", "本站系统讨论区", "新手测试区"};

    // 第1分区版面名, 索引: 0-14
    private String[] boardNames1 = {"北邮欢迎你", "社团组织", "北邮生活", "校园网",
            "北邮邮局", "北邮人公告栏", "悼念叶先生", "北邮关注", "毕业生之家", "军训快报",
            "北邮图书馆", "热点活动", "院系校区", "助学之家", "北邮学生处"};

    // 第2分区版面名, 索引: 0-25
    private String[] boardNames2 = {"算法与程序设计竞赛", "BBS安装管理", "电子电路",
            "通信技术", "C/C++程序设计语言", "数据库技术", ".NET程序设计", "经济学",
            "嵌入式系统", "电脑硬件与维修", "Java技术", "生命科学", "Linux操作系统",
            "数学建模", "Matlab实验室", "移动互联网", "智能终端开发技术", "网络技术",
            "办公软件", "科研与论文", "模式识别与人工智能", "搜索引擎", "信息安全",
            "软件开发", "Windows操作系统", "WWW技术"};

    // 第3分区版面名, 索引: 0-20
    private String[] boardNames3 = {"广告乐园", "考研专版", "北邮人BT专区", "认证考试", "公务员",
            "管理咨询", "创业交流", "家庭生活", "金融投资", "飞跃重洋", "安居乐业", "信息产业",
            "毕业生找工作", "招聘信息专版", "网络资源", "海外北邮人", "兼职实习信息", "学习交流区",
            "电视节目预告", "天气预报", "职场人生"};

    // 第4分区版面名,索引: 0-15
    private String[] boardNames4 = {"天文", "辩论", "视频制作", "英语吧", "奇闻异事",
            "吉他", "人文艺术", "日语学习", "韩流吧", "音乐交流区", "摄影", "诗词歌赋",
            "心理健康在线", "曲苑杂谈", "科幻奇幻", "T恤文化"};

    // 第5分区版面名,索引: 0-13
    private String[] boardNames5 = {"美容护肤", "北邮愿望树", "家乡", "星雨星愿", "数字生活",
            "创意生活", "环境保护", "情感的天空","秀色可餐","缘来如此","健康保健", "悄悄话",
            "失物招领与拾金不昧", "谈天说地"};

    // 第6分区版面名, 索引:0-17
    private String[] boardNames6 = {"汽车之家", "桌面游戏", "动漫交流区", "闪客帝国", "煮酒论剑",
            "益智游戏", "笑口常开", "K歌之王", "杀人俱乐部", "电影", "网络文学", "北邮人投票",
            "宠物家园", "贴图秀", "娱乐星天地", "海天游踪", "电视剧", "视频酷"};

    // 第7分区版面名， 索引: 0-18
    private String[] boardNames7 = {"田径", "羽毛球", "篮球咖啡屋", "台球", "棋牌",
            "梦想单车", "舞蹈", "足球吧", "极速赛车", "健身房", "武术",
            "天行毽", "滑板名堂", "北邮刷天下", "碧水情深", "乒乓球", "跆拳道",
            "网球", "排球"};

    // 第8分区版面名, 索引: 0-10
    private String[] boardNames8 = {"反恐精英", "暗黑破坏神", "足球经理", "网络游戏",
            "电脑游戏", "跑跑卡丁车", "星际争霸", "战网管理", "电子游戏", "魔兽RPG",
            "实况足球"};

    // 第103分区版面名，索引：0-1
    private String[] boardNames103 = {"留言版记录", "各板投票情况汇总"};

    // 第104分区版面名，索引：0-1
	private String[] boardNames104 = {"Blog申请", "Blog管理"};

    // 第105分区版面名，索引：0-1
    private String[] boardNames105 = {"版主申请", "版主管理"};

    // 第106分区版面名，索引：0-2
    private String[] boardNames106 = {"版面申请", "版面文档", "版面管理"};

    // 第108分区版面名，索引：0-2
    private String[] boardNames108 = {"北邮人团队大事记", "北邮人论坛FTP管理", "北邮人之星"};

    // 第109分区版面名，索引：0-3
    private String[] boardNames109 = {"全国转信管理", "全国转信重要公告", "全国转信统计表",
            "转信测试"};

    // 第111分区版面名，索引：0-1
    private String[] boardNames111 = {"投诉辩论区", "投诉与举报"};

    // 第201分区版面名，索引：0-16
    private String[] boardNames201 = {"ACE战队专区", "学生科协", "北邮社团", "IBM技术俱乐部",
            "微软技术俱乐部", "北京邮电大学学生会", "北邮学生电视台", "北邮今周", "北邮研究生报",
            "北京邮电大学研究生会", "校园广播", "北邮亿阳管弦乐团", "爱乐家园", "红十字会",
            "学生国际交流协会", "真情志愿者协会", "BUPT魔兽公会"};

    // 第212分区版面名，索引：0-16
    private String[] boardNames212 = {"网络教育学院", "研究生院", "宏福校区", "网络技术研究院",
            "信息光子学与光通信研究院", "国际学院", "自动化学院", "计算机学院", "电子工程学院",
            "经济管理学院", "文法经济学院", "信息与通信工程学院", "原信息工程学院", "语言学院",
            "理学院", "软件学院", "电信工程学院"};

    // 第400分区版面名，索引：0-10
    private String[] boardNames400 = {"商务广告及代理", "跳蚤市场", "二手书交易", "北邮折扣",
            "拼团", "电脑交易", "团购", "房屋租赁", "房屋中介", "笔记本购买保养与维护",
            "票务"};

    // 第402分区版面名，索引：0-14
    private String[] boardNames402 = {"北邮人BT意见与建议", "BT公告区", "BT讨论区", "动漫种子发布区",
            "BT投诉区", "资料种子发布区", "游戏种子发布区", "电影种子发布区", "音乐种子发布区",
            "种子候选区", "BT悬赏区", "综艺种子发布区", "软件种子发布区", "体育种子发布区",
            "电视剧种子发布区"};

    // 第903分区版面名，索引：0-3
    private String[] boardNames903 = {"地下城与勇士", "网络游戏", "魔兽世界", "梦幻西游"};

    // 第602分区版面名，索引: 0-24
    private String[] boardNames602 = {"情淮徽皖·安徽",
            "粤广茶餐厅·广东", "巴渝人家·重庆", "八闽玲珑·福建",
            "西凉故道·甘肃", "桂香南疆·广西", "景秀黔城·贵州",
            "天涯海角·海南", "燕赵情怀·河北", "豫韵悠悠·河南",
            "楚天邮情·湖北", "潇湘天下·湖南", "翱翔雄鹰·内蒙古",
            "江淮人家·江苏", "江南西道·江西", "东北一家人·东北",
            "北京四合院·北京", "青深似海·青海", "三秦大地·陕西",
            "齐鲁大地·山东", "桐叶封晋·山西", "蜀山邮侠·四川",
            "天山南北·新疆", "彩云之南·云南", "钱塘人家·浙江"};
    
	/**
	 * Layout resource passed to setContentView in onCreate; it stays 0 unless a subclass sets it
	 * first, so it must be set before the activity is created.
	 */
	private int layoutId;
    /**
     * Id of the ListView inside that layout; onCreate looks it up with findViewById and casts the
     * result to ListView, so the id must name a ListView in the layout given by layoutId.
     */
    private int listViewId;

    /**
     * Must be called before onCreate, for example from a subclass constructor as SectionActivity
     * does, since the value is read at the start of onCreate.
     */
    public final void setLayoutId(int id) {
        layoutId = id;
    }

    /**
     * Same timing rule as setLayoutId: the id is only read in onCreate, after the layout has been
     * inflated.
     */
    public final void setListViewId(int id) {
        listViewId = id;
    }

    /**
     * Runs the whole setup in one pass: inflate the subclass layout, read the section, choose the
     * name array, bind it and register the click listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout chosen by the subclass; this must happen before findViewById below,
        // or the ListView lookup has no view tree to search.
        setContentView(layoutId);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must attach extras, since getExtras returns null for an Intent without any;
        // getInt returns 0 when the "section" key is absent, so such a launch shows section 0.
        sectionId = bundle.getInt("section");

        // 版面列表的适配器, 未知分区时为null
        ArrayAdapter<String> listAdapter = null;
        // Section numbers are not contiguous: 0 to 8, then 103 to 106, 108, 109, 111, 201, 212,
        // 400, 402, 602 and 903, each mapped to its own array, and any other value matches no case
        // and leaves listAdapter null. For example section 2 selects boardNames2, whose 26 names
        // fill rows 0 to 25, so row 4 reads C/C++程序设计语言.
        switch (sectionId) {
        case 0:
            // simple_list_item_1 is a platform layout holding a single TextView, so each array
            // element becomes one row of text in array order.
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames0);
            break;
        case 1:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames1);
            break;
        case 2:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames2);
            break;
        case 3:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames3);
            break;
        case 4:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames4);
            break;
        case 5:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames5);
            break;
        case 6:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames6);
            break;
        case 7:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames7);
            break;
        case 8:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames8);
            break;
        case 103:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames103);
            break;
        case 104:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames104);
            break;
        case 105:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames105);
            break;
        case 106:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames106);
            break;
        case 108:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames108);
            break;
        case 109:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames109);
            break;
        case 111:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames111);
            break;
        case 201:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames201);
            break;
        case 212:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames212);
            break;
        case 400:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames400);
            break;
        case 402:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames402);
            break;
        case 602:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames602);
            break;
        case 903:
            listAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, boardNames903);
            break;
        }

        
        ListView boardListView = (ListView) findViewById(listViewId);
        // With a null adapter the ListView shows no rows, so an unknown section yields an empty
        // list rather than an error.
        boardListView.setAdapter(listAdapter);
        // 注册监听器, 用于监听listView中的每一项是否被点击
        boardListView.setOnItemClickListener(new BoardItemClickListener(this));
    }

    /**
     * Section id read from the launching Intent in onCreate; package-private so classes in this
     * package can read it, and it holds 0 until onCreate has run.
     */
    int sectionId;
}
