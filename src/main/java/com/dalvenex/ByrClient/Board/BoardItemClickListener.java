/*
 * Handles taps in a BoardList by folding the current section and the tapped position into one
 * numeric id, then opens either a board or a deeper section. The id is 100 × (sectionId + 1) +
 * index, so each section's entries fill a block of a hundred ids. SubSectionIds.isBoard picks the
 * branch. Board ids are turned into a board code by a fixed switch and sent to BoardActivity at
 * page 1; any other id goes unchanged to SectionActivity. The switch is the only id-to-code table
 * in this code, so adding a board means adding a case with its exact computed id.
 */
package com.dalvenex.ByrClient.Board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvenex.util.SubSectionIds;

/**
 * Keeps no state beyond its BoardList, so one instance can serve every tap on that list.
 */
final class BoardItemClickListener implements AdapterView.OnItemClickListener 
{
	/**
	 * Serves as the Intent context and starts the next screen; its sectionId is read fresh on each
	 * tap.
	 */
	private BoardList boardList;

	BoardItemClickListener(BoardList boardList) 
	{
		this.boardList = boardList;
	}

	/**
	 * Board ids start BoardActivity at page 1 of the mapped board. Sub-section ids start
	 * SectionActivity, carrying the id under "section".
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int index,
			long id) 
	{
		// Worked example: sectionId 2 and index 3 give 100 × 3 + 3 = 303, the Communications case.
		// Index is not bounded here, so an index of 100 or more runs into the next block. For
		// example, sectionId 0 with index 100 gives 200.
		int boardId = (100 * (this.boardList.sectionId + 1)) + index;
		// Only board ids reach the board switch; sub-section ids are opened as sections.
		if (SubSectionIds.isBoard(boardId))
		{
			Intent intent = new Intent(this.boardList,BoardActivity.class);
			Bundle bundle = new Bundle();
			String boardName;
			// Case values must equal the computed id exactly. A board id with no case drops to
			// default.
			switch (boardId) 
			{
			// sectionId 0 block, ids 100–116. Ids 103–106, 108, 109 and 111 have no case, so if
			// isBoard accepts them they open "test".
			case 100:
				boardName = "Advice";
				break;
			case 101:
				boardName = "Announce";
				break;
			case 102:
				boardName = "BBShelp";
				break;
			case 107:
				boardName = "BYR7";
				break;
			case 110:
				boardName = "Cooperation";
				break;
			case 112:
				boardName = "ForumCommittee";
				break;
			case 113:
				boardName = "ID";
				break;
			case 114:
				boardName = "Score";
				break;
			case 115:
				boardName = "sysop";
				break;
			case 116:
				boardName = "test";
				break;
			// sectionId 1 block; 201 and 212 have no case, so index 2 is the first after 200 to
			// get a code.
			case 200:
				boardName = "AimBUPT";
				break;
			case 202:
				boardName = "BUPT";
				break;
			case 203:
				boardName = "BUPTNet";
				break;
			case 204:
				boardName = "BUPTPost";
				break;
			case 205:
				boardName = "BYR_Bulletin";
				break;
			case 206:
				boardName = "daonian";
				break;
			case 207:
				boardName = "Focus";
				break;
			case 208:
				boardName = "Graduation";
				break;
			case 209:
				boardName = "Junxun";
				break;
			case 210:
				boardName = "Library";
				break;
			case 211:
				boardName = "Recommend";
				break;
			case 213:
				boardName = "Selfsupport";
				break;
			case 214:
				boardName = "StudentAffairs";
				break;
			// sectionId 2 block, a contiguous run where index k maps to 300 + k for k from 0 to
			// 25.
			case 300:
				boardName = "ACM_ICPC";
				break;
			case 301:
				boardName = "BBSMan_Dev";
				break;
			case 302:
				boardName = "Circuit";
				break;
			case 303:
				boardName = "Communications";
				break;
			case 304:
				boardName = "CPP";
				break;
			case 305:
				boardName = "Database";
				break;
			case 306:
				boardName = "dotNET";
				break;
			case 307:
				boardName = "Economics";
				break;
			case 308:
				boardName = "Embedded_System";
				break;
			case 309:
				boardName = "HardWare";
				break;
			case 310:
				boardName = "Java";
				break;
			case 311:
				boardName = "LifeScience";
				break;
			case 312:
				boardName = "Linux";
				break;
			case 313:
				boardName = "MathModel";
				break;
			case 314:
				boardName = "Matlab";
				break;
			case 315:
				boardName = "MobileInternet";
				break;
			case 316:
				boardName = "MobileTerminalAT";
				break;
			case 317:
				boardName = "NetTechnology";
				break;
			case 318:
				boardName = "OfficeTool";
				break;
			case 319:
				boardName = "Paper";
				break;
			case 320:
				boardName = "PR_AI";
				break;
			case 321:
				boardName = "SearchEngine";
				break;
			case 322:
				boardName = "Security";
				break;
			case 323:
				boardName = "SoftDesign";
				break;
			case 324:
				boardName = "Windows";
				break;
			case 325:
				boardName = "WWWTechnology";
				break;
			// sectionId 3 block; 400 and 402 have no case, so a board tap at index 0 or 2 lands on
			// default.
			case 401:
				boardName = "AimGraduate";
				break;
			case 403:
				boardName = "Certification";
				break;
			case 404:
				boardName = "CivilServant";
				break;
			case 405:
				boardName = "Consulting";
				break;
			case 406:
				boardName = "Entrepreneurship";
				break;
			case 407:
				boardName = "FamilyLife";
				break;
			case 408:
				boardName = "Financial";
				break;
			case 409:
				boardName = "GoAbroad";
				break;
			case 410:
				boardName = "Home";
				break;
			case 411:
				boardName = "IT";
				break;
			case 412:
				boardName = "Job";
				break;
			case 413:
				boardName = "JobInfo";
				break;
			case 414:
				boardName = "NetResources";
				break;
			case 415:
				boardName = "Overseas";
				break;
			case 416:
				boardName = "ParttimeJob";
				break;
			case 417:
				boardName = "StudyShare";
				break;
			case 418:
				boardName = "TVList";
				break;
			case 419:
				boardName = "Weather";
				break;
			case 420:
				boardName = "WorkLife";
				break;
			// sectionId 4 block, ids 500–515 with every index from 0 to 15 covered.
			case 500:
				boardName = "Astronomy";
				break;
			case 501:
				boardName = "Debate";
				break;
			case 502:
				boardName = "DV";
				break;
			case 503:
				boardName = "EnglishBar";
				break;
			case 504:
				boardName = "Ghost";
				break;
			case 505:
				boardName = "Guitar";
				break;
			case 506:
				boardName = "Humanity";
				break;
			case 507:
				boardName = "Japanese";
				break;
			case 508:
				boardName = "KoreanWind";
				break;
			case 509:
				boardName = "Music";
				break;
			case 510:
				boardName = "Photo";
				break;
			case 511:
				boardName = "Poetry";
				break;
			case 512:
				boardName = "PsyHealthOnline";
				break;
			case 513:
				boardName = "Quyi";
				break;
			case 514:
				boardName = "ScienceFiction";
				break;
			case 515:
				boardName = "Tshirt";
				break;
			// sectionId 5 block; 602 has no case.
			case 600:
				boardName = "Beauty";
				break;
			case 601:
				boardName = "Blessing";
				break;
			case 603:
				boardName = "Constellations";
				break;
			case 604:
				boardName = "DigiLife";
				break;
			case 605:
				boardName = "DIYLife";
				break;
			case 606:
				boardName = "Environment";
				break;
			case 607:
				boardName = "Feeling";
				break;
			case 608:
				boardName = "Food";
				break;
			case 609:
				boardName = "Friends";
				break;
			case 610:
				boardName = "Health";
				break;
			case 611:
				boardName = "IWhisper";
				break;
			case 612:
				boardName = "LostandFound";
				break;
			case 613:
				boardName = "Talking";
				break;
			// sectionId 6 block, ids 700–717 with no missing index.
			case 700:
				boardName = "AutoMotor";
				break;
			case 701:
				boardName = "BoardGame";
				break;
			case 702:
				boardName = "Comic";
				break;
			case 703:
				boardName = "Flash";
				break;
			case 704:
				boardName = "Hero";
				break;
			case 705:
				boardName = "IntelligentGame";
				break;
			case 706:
				boardName = "Joke";
				break;
			case 707:
				boardName = "KaraOK";
				break;
			case 708:
				boardName = "KillBar";
				break;
			case 709:
				boardName = "Movie";
				break;
			case 710:
				boardName = "NetLiterature";
				break;
			case 711:
				boardName = "nVote";
				break;
			case 712:
				boardName = "Pet";
				break;
			case 713:
				boardName = "Picture";
				break;
			case 714:
				boardName = "SuperStar";
				break;
			case 715:
				boardName = "Travel";
				break;
			case 716:
				boardName = "TV";
				break;
			case 717:
				boardName = "VideoCool";
				break;
			// sectionId 7 block, ids 800–818 with no missing index.
			case 800:
				boardName = "Athletics";
				break;
			case 801:
				boardName = "Badminton";
				break;
			case 802:
				boardName = "Basketball";
				break;
			case 803:
				boardName = "Billiards";
				break;
			case 804:
				boardName = "Chess";
				break;
			case 805:
				boardName = "Cycling";
				break;
			case 806:
				boardName = "Dancing";
				break;
			case 807:
				boardName = "Football";
				break;
			case 808:
				boardName = "GSpeed";
				break;
			case 809:
				boardName = "Gymnasium";
				break;
			case 810:
				boardName = "Kungfu";
				break;
			case 811:
				boardName = "Shuttlecock";
				break;
			case 812:
				boardName = "Sk8";
				break;
			case 813:
				boardName = "Skating";
				break;
			case 814:
				boardName = "Swim";
				break;
			case 815:
				boardName = "Tabletennis";
				break;
			case 816:
				boardName = "Taekwondo";
				break;
			case 817:
				boardName = "Tennis";
				break;
			case 818:
				boardName = "Volleyball";
				break;
			// sectionId 8 block; 903 has no case, so index 3 does not get a code of its own.
			case 900:
				boardName = "CStrike";
				break;
			case 901:
				boardName = "Diablo";
				break;
			case 902:
				boardName = "FootballManager";
				break;
			case 904:
				boardName = "PCGame";
				break;
			case 905:
				boardName = "PopKart";
				break;
			case 906:
				boardName = "StarCraft";
				break;
			case 907:
				boardName = "ToraManagement";
				break;
			case 908:
				boardName = "TVGame";
				break;
			case 909:
				boardName = "War3RPG";
				break;
			case 910:
				boardName = "WE";
				break;
			// Five-digit ids are reached only when sectionId + 1 is itself a three-digit number.
			// sectionId 103 with index 0 gives 100 × 104 = 10400, and index 1 gives 10401.
			case 10400:
				boardName = "notepad";
				break;
			case 10401:
				boardName = "vote";
				break;
			// sectionId 104 block: 10500–10501.
			case 10500:
				boardName = "BlogApply";
				break;
			case 10501:
				boardName = "BlogManager";
				break;
			// sectionId 105 block: 10600–10601.
			case 10600:
				boardName = "BM_Apply";
				break;
			case 10601:
				boardName = "BoardManager";
				break;
			// sectionId 106 block: indexes 0–2 give 10700–10702.
			case 10700:
				boardName = "Board_Apply";
				break;
			case 10701:
				boardName = "Board_Document";
				break;
			case 10702:
				boardName = "Board_Management";
				break;
			// sectionId 108 block: 10900–10902.
			case 10900:
				boardName = "BYR";
				break;
			case 10901:
				boardName = "BYRForumFTP";
				break;
			case 10902:
				boardName = "BYRStar";
				break;
			// sectionId 109 block: 11000–11003.
			case 11000:
				boardName = "cnAdmin";
				break;
			case 11001:
				boardName = "cnAnnounce";
				break;
			case 11002:
				boardName = "cnLists";
				break;
			case 11003:
				boardName = "cnTest";
				break;
			// sectionId 111 block: 11200–11201.
			case 11200:
				boardName = "BYRCourt";
				break;
			case 11201:
				boardName = "Complain";
				break;
			// sectionId 201 block: indexes 0–16 give 20200–20216.
			case 20200:
				boardName = "ACETeam";
				break;
			case 20201:
				boardName = "AST";
				break;
			case 20202:
				boardName = "BuptAssociation";
				break;
			case 20203:
				boardName = "BUPTIBMITClub";
				break;
			case 20204:
				boardName = "BUPTMSTC";
				break;
			case 20205:
				boardName = "BUPTStudentUnion";
				break;
			case 20206:
				boardName = "BUPTSTV";
				break;
			case 20207:
				boardName = "BuptWeekly";
				break;
			case 20208:
				boardName = "BUPTyb";
				break;
			case 20209:
				boardName = "GraduateUnion";
				break;
			case 20210:
				boardName = "NETFM";
				break;
			case 20211:
				boardName = "Orchestra";
				break;
			case 20212:
				boardName = "Philharmonic";
				break;
			case 20213:
				boardName = "Redcross";
				break;
			case 20214:
				boardName = "SICA";
				break;
			case 20215:
				boardName = "VABUPT";
				break;
			case 20216:
				boardName = "WOWBuptGuild";
				break;
			// sectionId 212 block: indexes 0–16 give 21300–21316.
			case 21300:
				boardName = "BUPTNU";
				break;
			case 21301:
				boardName = "GraduateSch";
				break;
			case 21302:
				boardName = "HongFu";
				break;
			case 21303:
				boardName = "INTR";
				break;
			case 21304:
				boardName = "IPOC";
				break;
			case 21305:
				boardName = "IS";
				break;
			case 21306:
				boardName = "SA";
				break;
			case 21307:
				boardName = "SCS";
				break;
			case 21308:
				boardName = "SEE";
				break;
			case 21309:
				boardName = "SEM";
				break;
			case 21310:
				boardName = "SHLE";
				break;
			case 21311:
				boardName = "SICE";
				break;
			case 21312:
				boardName = "SIE";
				break;
			case 21313:
				boardName = "SL";
				break;
			case 21314:
				boardName = "SS";
				break;
			case 21315:
				boardName = "SSE";
				break;
			case 21316:
				boardName = "STE";
				break;
			// sectionId 400 block: indexes 0–10 give 40100–40110.
			case 40100:
				boardName = "Ad_Agent";
				break;
			case 40101:
				boardName = "Advertising";
				break;
			case 40102:
				boardName = "BookTrade";
				break;
			case 40103:
				boardName = "BUPTDiscount";
				break;
			case 40104:
				boardName = "Co_Buying";
				break;
			case 40105:
				boardName = "ComputerTrade";
				break;
			case 40106:
				boardName = "Group_Buying";
				break;
			case 40107:
				boardName = "House";
				break;
			case 40108:
				boardName = "House_Agent";
				break;
			case 40109:
				boardName = "Notebook";
				break;
			case 40110:
				boardName = "Ticket";
				break;
			// sectionId 402 block: indexes 0–14 give 40300–40314.
			case 40300:
				boardName = "BTadvice";
				break;
			case 40301:
				boardName = "BTannounce";
				break;
			case 40302:
				boardName = "BTbt";
				break;
			case 40303:
				boardName = "BTcomic";
				break;
			case 40304:
				boardName = "BTcomplain";
				break;
			case 40305:
				boardName = "BTdocument";
				break;
			case 40306:
				boardName = "BTgame";
				break;
			case 40307:
				boardName = "BTmovie";
				break;
			case 40308:
				boardName = "BTmusic";
				break;
			case 40309:
				boardName = "BTPending";
				break;
			case 40310:
				boardName = "BTreward";
				break;
			case 40311:
				boardName = "BTshow";
				break;
			case 40312:
				boardName = "BTsoftware";
				break;
			case 40313:
				boardName = "BTsport";
				break;
			case 40314:
				boardName = "BTtv";
				break;
			// sectionId 602 block: 25 entries, 60300–60324.
			case 60300:
				boardName = "Anhui";
				break;
			case 60301:
				boardName = "Cantonese";
				break;
			case 60302:
				boardName = "Chongqing";
				break;
			case 60303:
				boardName = "Fujian";
				break;
			case 60304:
				boardName = "Gansu";
				break;
			case 60305:
				boardName = "Guangxi";
				break;
			case 60306:
				boardName = "Guizhou";
				break;
			case 60307:
				boardName = "Hainan";
				break;
			case 60308:
				boardName = "Hebei";
				break;
			case 60309:
				boardName = "Henan";
				break;
			case 60310:
				boardName = "Hubei";
				break;
			case 60311:
				boardName = "Hunan";
				break;
			case 60312:
				boardName = "InnerMongolia";
				break;
			case 60313:
				boardName = "Jiangsu";
				break;
			case 60314:
				boardName = "Jiangxi";
				break;
			case 60315:
				boardName = "NorthEast";
				break;
			case 60316:
				boardName = "Peking";
				break;
			case 60317:
				boardName = "Qinghai";
				break;
			case 60318:
				boardName = "Shaanxi";
				break;
			case 60319:
				boardName = "Shandong";
				break;
			case 60320:
				boardName = "Shanxi";
				break;
			case 60321:
				boardName = "Sichuan";
				break;
			case 60322:
				boardName = "Xinjiang";
				break;
			case 60323:
				boardName = "Yunnan";
				break;
			case 60324:
				boardName = "Zhejiang";
				break;
			// sectionId 903 block: 90400–90403, the last cases before default.
			case 90400:
				boardName = "BUPTDNF";
				break;
			case 90401:
				boardName = "OnlineGame";
				break;
			case 90402:
				boardName = "WOW";
				break;
			case 90403:
				boardName = "Xyq";
				break;	
			// Any board id with no case of its own opens the "test" board.
			default:
				boardName = "test";
			}
			// "board" and "p" are the same keys FirstPageListener and PrevPageListener send to
			// BoardActivity. Here p is always 1, so a board opened from this list starts at its
			// first page.
			bundle.putString("board", boardName);
			bundle.putInt("p", 1);
			intent.putExtras(bundle);
			// BoardList is not finished, so back returns to it; the ArticleList paging listeners
			// instead finish their screen.
			this.boardList.startActivity(intent);
		} else
		{
			// Sub-section ids are opened as sections.
			Intent intent = new Intent(this.boardList,
					SectionActivity.class);
			Bundle bundle = new Bundle();
			// The full computed id is passed, not the index. For example, sectionId 0 with index 4
			// sends 104 when isBoard rejects it.
			bundle.putInt("section", boardId);
			intent.putExtras(bundle);
			this.boardList.startActivity(intent);
		}
	}
}
