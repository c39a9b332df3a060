/*
 * Holds one dictionary word with its translations, plus static fields shared across screens.
 * HistoryActivity writes the selected word into TableId and the mean fields before starting
 * Meaning, which reads them back.
 */
package com.dalvolin.engmalhin;

public class ListModel{

		private int Id;
		private String English="";
		private String Hindi="";
		private String Marathi="";
		private String voice="";
	
		
		/**
		 * Static fields are process-wide, so every screen sees the last value written, and a new
		 * process starts them from their initializers.
		 */
		public static String facebookLink;
		
		public static int TableId;
		public static String meanEnglish;
		public static String meanMean;
		public static String meanMeanhindi;

		public static String wodEnglish;
		public static String wodvoice;
		public static String wodMean ;
	
		
		public static boolean isTablet=false;
		public static String interstitialID;
		
		public static String shareAppLink = "Guys, I'm using Bengali Dictionary App. It's really cool.\r\n"+"\r\n"+
    	"Download from : "+ "https://play.google.com/store/apps/details?id=com.dict.englishbengalidict";
		
		public static String score;
		public static int launchMode=0;
		
		public String getEnglish() {
			return English;
		}
		public void setEnglish(String english) {
			English = english;
		}
		public String getMarathi() {
			return Marathi;
		}
		public void setMarathi(String marathi) {
			Marathi = marathi;
		}
		public String getHindi() {
			return Hindi;
		}
		public void setHindi(String hindi) {
			Hindi = hindi;
		}
		public int getId() {
			return Id;
		}
		public void setId(int id) {
			Id = id;
		}
		
}
