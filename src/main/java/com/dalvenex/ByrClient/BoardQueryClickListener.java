/*
 * Handles the confirm button of a dialog where the user types a board name. The typed text is
 * compared, ignoring case, with a fixed list of board names. On a match it opens BoardActivity at
 * page 1 with the list's own spelling of the name. With no match it shows a not-found toast and
 * removes dialog 5.
 */
package com.dalvenex.ByrClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dalvenex.ByrClient.Board.BoardActivity;
import com.netqin.ByrClient.R;

final class BoardQueryClickListener implements DialogInterface.OnClickListener
{
	private MainMenuView view;
	/**
	 * Read only inside onClick, so the text present when the button is pressed is what gets
	 * matched.
	 */
	private final EditText input;
	
	BoardQueryClickListener(MainMenuView parentView,EditText inputText)
	{
		this.view = parentView;
		this.input = inputText;
	}
	  @Override
	  public void onClick(DialogInterface dialog, int whichButton)
      {
     	        // The text is not trimmed, so " Java" with a leading space matches no entry and
     	        // ends in the not-found branch.
     	        String typed = input.getText().toString();
     	        // Only names in this list can be opened from the dialog, so a new board must be
     	        // added here to be reachable this way.
     	        String[] boardNames = { "Advice","Announce","BBShelp","BYR7","Cooperation","ForumCommittee","ID","Score","sysop","test","AimBUPT","BUPT","BUPTNet","BUPTPost","BYR_Bulletin","daonian","Focus","Graduation","Junxun","Library","Recommend","Selfsupport","StudentAffairs","ACM_ICPC","BBSMan_Dev","Circuit","Communications","CPP","Database","dotNET","Economics","Embedded_System","HardWare","Java","LifeScience","Linux","MathModel","Matlab","MobileInternet","MobileTerminalAT","NetTechnology","OfficeTool","Paper","PR_AI","SearchEngine","Security","SoftDesign","Windows","WWWTechnology","AimGraduate","Certification","CivilServant","Consulting","Entrepreneurship","FamilyLife","Financial","GoAbroad","Home","IT","Job","JobInfo","NetResources","Overseas","ParttimeJob","StudyShare","TVList","Weather","WorkLife","Astronomy","Debate","DV","EnglishBar","Ghost","Guitar","Humanity","Japanese","KoreanWind","Music","Photo","Poetry","PsyHealthOnline","Quyi","ScienceFiction","Tshirt","Beauty","Blessing","Constellations","DigiLife","DIYLife","Environment","Feeling","Food","Friends","Health","IWhisper","LostandFound","Talking","AutoMotor","BoardGame","Comic","Flash","Hero","IntelligentGame","Joke","KaraOK","KillBar","Movie","NetLiterature","nVote","Pet","Picture","SuperStar","Travel","TV","VideoCool","Athletics","Badminton","Basketball","Billiards","Chess","Cycling","Dancing","Football","GSpeed","Gymnasium","Kungfu","Shuttlecock","Sk8","Skating","Swim","Tabletennis","Taekwondo","Tennis","Volleyball","CStrike","Diablo","FootballManager","PCGame","PopKart","StarCraft","ToraManagement","TVGame","War3RPG","WE","notepad","vote","BlogApply","BlogManager","BM_Apply","BoardManager","Board_Apply","Board_Document","Board_Management","BYR","BYRForumFTP","BYRStar","cnAdmin","cnAnnounce","cnLists","cnTest","BYRCourt","Complain","ACETeam","AST","BuptAssociation","BUPTIBMITClub","BUPTMSTC","BUPTStudentUnion","BUPTSTV","BuptWeekly","BUPTyb","GraduateUnion","NETFM","Orchestra","Philharmonic","Redcross","SICA","VABUPT","WOWBuptGuild","BUPTNU","GraduateSch","HongFu","INTR","IPOC","IS","SA","SCS","SEE","SEM","SHLE","SICE","SIE","SL","SS","SSE","STE","Ad_Agent","Advertising","BookTrade","BUPTDiscount","Co_Buying","ComputerTrade","Group_Buying","House","House_Agent","Notebook","Ticket","BTadvice","BTannounce","BTbt","BTcomic","BTcomplain","BTdocument","BTgame","BTmovie","BTmusic","BTPending","BTreward","BTshow","BTsoftware","BTsport","BTtv","Anhui","Cantonese","Chongqing","Fujian","Gansu","Guangxi","Guizhou","Hainan","Hebei","Henan","Hubei","Hunan","InnerMongolia","Jiangsu","Jiangxi","NorthEast","Peking","Qinghai","Shaanxi","Shandong","Shanxi","Sichuan","Xinjiang","Yunnan","Zhejiang","BUPTDNF","OnlineGame","WOW","Xyq"};
     	        int i = 0;
     	        String boardName = "";
     	        for(i = 0; i<boardNames.length;i++)
     	        {
     	        	// Example: typed "java" matches the entry "Java", and boardName becomes
     	        	// "Java", not the typed form. The first match wins, because break ends the
     	        	// scan.
     	        	if(typed.equalsIgnoreCase(boardNames[i]))
     	        	{
     	        		boardName = boardNames[i];
     	        		break;
     	        	}
     	        }
     	        // boardName stays empty only when nothing matched, since no list entry is empty.
     	        if(boardName.equals(""))
     	        {
     	        	view.showToast(view.getString(R.string.board_not_found));
     	        	// Removing the managed dialog means the next showDialog(5) builds a new
     	        	// instance instead of reusing the old one with its typed text.
     	        	view.removeDialog(5);
     	        }
     	        else
     	        {
     	        	Intent intent = new Intent(view,BoardActivity.class);
     	        	Bundle bundle = new Bundle();
     	        	// The extras carry the name under "board" and page 1 under "p", so the
     	        	// activity that is started must read these same keys.
     	        	bundle.putString("board",boardName);
     	        	bundle.putInt("p", 1);
     	        	intent.putExtras(bundle);
     	        	view.startActivity(intent);
     	        }
       }
}
