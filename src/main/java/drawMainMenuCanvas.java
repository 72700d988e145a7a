/*
 * Runs a scrollable main menu drawn from one tall menu image. The selected row index upOrDown sets
 * a vertical offset, currentHeight, so that the chosen row sits beside an arrow fixed at y=20.
 * firstDraw loads the three images into static fields and paints once. Each later key event
 * updates upOrDown, recomputes currentHeight as 20 - 15*upOrDown, repaints through drawImages and
 * flushes. FIRE dispatches on upOrDown to build the next screen's canvas. Because the selection,
 * the offset and the images are static, they carry over to any later instance of this menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class drawMainMenuCanvas extends GameCanvas {
  MIDlet midlet;
	Display display;
	/**
	 * This is the GameCanvas off-screen buffer; everything drawn here shows only after
	 * flushGraphics.
	 */
	Graphics myGraphics = getGraphics();

	/**
	 * Public static, so other classes can read it through the class name without an instance; no
	 * method of this class reads it.
	 */
	public static short[] menuIndex = { 0, 35, 49, 64, 93, 125, 128, 151, 162,
			178, 191, 205, 212, 221, 225, 235, 237, 244, 246, 252, 260, 268,
			273, 280, 285, 309, 310, 318, 351, 363, 367, 384, 423, 423, 439,
			439, 455, 469 };

	/**
	 * Public static table with two shorts per entry; like menuIndex, it is not read by this class.
	 */
	public static short[][] coordinate = { { 3755, 1823 }, { 227, 1257 },
			{ 510, 2910 }, { 1858, 1688 }, { 1870, 2655 }, { 3527, 2387 },
			{ 1690, 1517 }, { 4075, 1097 }, { 4075, 1097 }, { 1484, 1066 },
			{ 2100, 2501 }, { 301, 3061 }, { 3069, 1766 }, { 1442, 1855 },
			{ 2636, 1295 }, { 374, 1706 }, { 2848, 566 }, { 3868, 2605 },
			{ 2405, 1285 }, { 3233, 2169 }, { 2096, 2392 }, { 2012, 1248 },
			{ 2066, 2183 }, { 2495, 2006 }, { 1245, 2295 }, { 1910, 2497 },
			{ 2465, 1515 }, { 2569, 1884 }, { 2661, 1635 }, { 2370, 1943 },
			{ 3790, 2367 }, { 3147, 1502 }, { 3687, 1387 }, { 2325, 751 },
			{ 2470, 1517 }, { 2870, 1336 }, { 3939, 1206 }, { 3840, 1759 },
			{ 2046, 944 }, { 2172, 2958 }, { 3871, 2563 }, { 758, 3103 },
			{ 2437, 2446 }, { 4238, 2264 }, { 3408, 2249 }, { 3703, 2503 },
			{ 1758, 1344 }, { 1229, 1020 }, { 3899, 2070 }, { 611, 1975 },
			{ 1313, 1358 }, { 3241, 2313 }, { 4008, 2060 }, { 4088, 2319 },
			{ 3852, 2417 }, { 3176, 2503 }, { 3109, 1304 }, { 4131, 2034 },
			{ 2744, 2067 }, { 3285, 2304 }, { 3560, 718 }, { 3130, 980 },
			{ 2075, 2077 }, { 3079, 874 }, { 3019, 2500 }, { 3354, 2032 },
			{ 3601, 2385 }, { 2315, 550 }, { 2758, 1429 }, { 4229, 1675 },
			{ 2875, 869 }, { 2131, 1288 }, { 2549, 1408 }, { 682, 1584 },
			{ 1675, 2049 }, { 3063, 2099 }, { 3798, 1726 }, { 1763, 1115 },
			{ 3187, 214 }, { 60, 1482 }, { 2369, 1954 }, { 3939, 1206 },
			{ 2075, 2077 }, { 2315, 550 }, { 2758, 1429 }, { 4229, 1675 },
			{ 2875, 869 }, { 2131, 1288 }, { 2549, 1408 }, { 682, 1584 },
			{ 1675, 2049 }, { 3063, 2099 }, { 3798, 1726 }, { 4073, 2386 },
			{ 1577, 1850 }, { 544, 1466 }, { 753, 1502 }, { 498, 3182 },
			{ 3027, 1212 }, { 603, 1099 }, { 3368, 1006 }, { 2365, 1022 },
			{ 557, 1542 }, { 1763, 1115 }, { 3187, 214 }, { 60, 1482 },
			{ 2369, 1954 }, { 3939, 1206 }, { 2075, 2077 }, { 2315, 550 },
			{ 2549, 1408 }, { 2210, 643 }, { 888, 1543 }, { 2085, 1927 },
			{ 4156, 2381 }, { 4302, 1245 }, { 2839, 1581 }, { 2346, 1582 },
			{ 2200, 1664 }, { 2437, 2446 }, { 2632, 806 }, { 1859, 1902 },
			{ 319, 1185 }, { 1783, 1962 }, { 1821, 1800 }, { 2210, 643 },
			{ 3425, 1417 }, { 3961, 2483 }, { 2085, 1927 }, { 2895, 1144 },
			{ 1814, 3121 }, { 4044, 2216 }, { 2055, 828 }, { 2837, 711 },
			{ 3134, 778 }, { 2117, 2664 }, { 3711, 817 }, { 2602, 1503 },
			{ 3118, 2339 }, { 1526, 1751 }, { 2216, 2925 }, { 2976, 2255 },
			{ 2742, 2554 }, { 3254, 2389 }, { 2430, 865 }, { 3595, 1992 },
			{ 1953, 2391 }, { 3819, 1089 }, { 888, 1543 }, { 4156, 2381 },
			{ 2541, 1221 }, { 594, 3041 }, { 1702, 1754 }, { 2218, 493 },
			{ 1870, 2873 }, { 1705, 627 }, { 1630, 3316 }, { 2651, 2104 },
			{ 3482, 2184 }, { 2172, 3059 }, { 1906, 2939 }, { 3482, 2184 },
			{ 3591, 2297 }, { 1632, 1584 }, { 3339, 1391 }, { 1648, 1092 },
			{ 2186, 2586 }, { 4347, 2415 }, { 3429, 1317 }, { 2304, 327 },
			{ 3680, 2202 }, { 2388, 275 }, { 3560, 2166 }, { 2839, 1581 },
			{ 2817, 1075 }, { 2923, 986 }, { 1773, 2811 }, { 3850, 2686 },
			{ 377, 2933 }, { 723, 1141 }, { 61, 1297 }, { 3405, 1818 },
			{ 2120, 882 }, { 1997, 1868 }, { 4069, 2224 }, { 1369, 1424 },
			{ 2108, 2824 }, { 1790, 1720 }, { 3714, 975 }, { 4302, 1245 },
			{ 1757, 1460 }, { 2303, 2290 }, { 3920, 1962 }, { 3820, 1349 },
			{ 3878, 2158 }, { 2733, 1977 }, { 2607, 2467 }, { 3125, 2388 },
			{ 2661, 1218 }, { 2023, 2499 }, { 2417, 1397 }, { 2285, 1702 },
			{ 2536, 1577 }, { 3137, 1096 }, { 2887, 1214 }, { 2422, 1795 },
			{ 2853, 1437 }, { 2666, 1413 }, { 2543, 916 }, { 3553, 2416 },
			{ 3054, 2050 }, { 113, 1284 }, { 3846, 2320 }, { 2004, 2990 },
			{ 3164, 1429 }, { 2608, 2263 }, { 2019, 2659 }, { 3138, 864 },
			{ 3404, 2167 }, { 1810, 1408 }, { 3137, 1096 }, { 3123, 2503 },
			{ 723, 1305 }, { 2151, 1230 }, { 2766, 2167 }, { 2887, 1214 },
			{ 2319, 630 }, { 581, 1696 }, { 2164, 1432 }, { 2619, 1221 },
			{ 2425, 419 }, { 3652, 1812 }, { 3395, 1921 }, { 2422, 1795 },
			{ 2666, 1413 }, { 2933, 922 }, { 3135, 717 }, { 3339, 2516 },
			{ 3116, 2262 }, { 3395, 2332 }, { 2400, 1460 }, { 2472, 608 },
			{ 3888, 1437 }, { 3496, 2043 }, { 4100, 2270 }, { 244, 1804 },
			{ 3591, 2069 }, { 2819, 1437 }, { 3341, 1318 }, { 2402, 1222 },
			{ 2076, 1615 }, { 2810, 1701 }, { 3529, 1179 }, { 3479, 1171 },
			{ 3400, 778 }, { 2337, 2186 }, { 2014, 2820 }, { 1977, 3077 },
			{ 1763, 1395 }, { 1752, 1519 }, { 4154, 1811 }, { 3068, 1609 },
			{ 3758, 1058 }, { 3858, 1277 }, { 3029, 1370 }, { 2230, 2015 },
			{ 2779, 2282 }, { 2585, 955 }, { 2310, 1068 }, { 2849, 1324 },
			{ 4006, 2222 }, { 2356, 1330 }, { 2671, 2146 }, { 2230, 863 },
			{ 2188, 1302 }, { 3194, 425 }, { 3275, 727 }, { 2889, 1187 },
			{ 2783, 1328 }, { 2300, 2586 }, { 2578, 1146 }, { 3361, 2609 },
			{ 3589, 2599 }, { 2059, 1380 }, { 2278, 799 }, { 2233, 976 },
			{ 2420, 1627 }, { 2734, 931 }, { 2826, 1115 }, { 2729, 862 },
			{ 2514, 801 }, { 297, 1593 }, { 2264, 2927 }, { 1480, 2063 },
			{ 2039, 2788 }, { 3235, 1030 }, { 1274, 1934 }, { 2819, 2812 },
			{ 72, 1412 }, { 1630, 1591 }, { 510, 3135 }, { 3941, 1649 },
			{ 3941, 1649 }, { 3340, 2445 }, { 2030, 3132 }, { 1778, 3053 },
			{ 2537, 2755 }, { 3302, 2249 }, { 2328, 1146 }, { 3757, 2045 },
			{ 2359, 2372 }, { 1207, 2355 }, { 2494, 977 }, { 3005, 2212 },
			{ 4298, 1681 }, { 2752, 1038 }, { 2387, 148 }, { 3739, 2591 },
			{ 1996, 1109 }, { 2252, 1517 }, { 1558, 1784 }, { 3447, 2446 },
			{ 3205, 1075 }, { 2981, 912 }, { 2512, 1733 }, { 1928, 1022 },
			{ 2846, 638 }, { 3336, 1289 }, { 3391, 1561 }, { 2600, 1798 },
			{ 2688, 2230 }, { 2089, 719 }, { 2746, 976 }, { 1886, 1818 },
			{ 1712, 1905 }, { 1766, 1670 }, { 1554, 1709 }, { 1918, 1702 },
			{ 3168, 1280 }, { 3233, 1548 }, { 3040, 1108 }, { 2168, 752 },
			{ 3619, 1777 }, { 1827, 847 }, { 1624, 1613 }, { 1462, 1690 },
			{ 2407, 998 }, { 3411, 2096 }, { 3500, 2152 }, { 3195, 1174 },
			{ 2679, 1167 }, { 2431, 1144 }, { 2594, 984 }, { 4048, 2813 },
			{ 1541, 1834 }, { 2576, 2600 }, { 1409, 1213 }, { 2248, 408 },
			{ 2396, 748 }, { 1910, 1390 }, { 2746, 1517 }, { 3559, 1504 },
			{ 3777, 1795 }, { 3991, 1870 }, { 2063, 1180 }, { 3325, 1786 },
			{ 1044, 1243 }, { 3910, 2186 }, { 2895, 1441 }, { 2508, 1582 },
			{ 3423, 1056 }, { 2685, 1020 }, { 3660, 2356 }, { 2043, 1750 },
			{ 2629, 1404 }, { 3502, 1693 }, { 2405, 535 }, { 2030, 1435 },
			{ 3525, 1706 }, { 1910, 1463 }, { 2055, 2636 }, { 2043, 1232 },
			{ 2864, 3271 }, { 459, 1724 }, { 2956, 1409 }, { 982, 1347 },
			{ 2694, 1206 }, { 1802, 1206 }, { 2593, 1072 }, { 2610, 995 },
			{ 2361, 946 }, { 2450, 980 }, { 2617, 1268 }, { 2447, 1332 },
			{ 2425, 1433 }, { 2515, 1069 }, { 2356, 1341 }, { 2474, 1027 },
			{ 2250, 1310 }, { 2443, 988 }, { 2696, 1193 }, { 2543, 1784 },
			{ 2374, 1335 }, { 2511, 1593 }, { 749, 1285 }, { 2472, 982 },
			{ 2383, 2757 }, { 2885, 727 }, { 2343, 842 }, { 2495, 1286 },
			{ 3618, 1549 }, { 159, 1606 }, { 2610, 571 }, { 2303, 2688 },
			{ 3752, 2812 }, { 155, 1600 }, { 2491, 1090 }, { 2709, 1560 },
			{ 2598, 1208 }, { 2615, 1394 }, { 3514, 1733 }, { 3081, 1384 },
			{ 1987, 2840 }, { 1652, 1418 }, { 2791, 1681 }, { 2016, 2351 },
			{ 2118, 1451 }, { 3024, 1421 }, { 3217, 1530 }, { 2859, 1527 },
			{ 1984, 1560 }, { 2508, 815 }, { 3665, 1277 }, { 2626, 1483 },
			{ 4132, 2484 }, { 2837, 1725 }, { 3622, 1732 }, { 2315, 1751 },
			{ 2794, 1724 }, { 2514, 1561 }, { 1907, 1417 }, { 2867, 1405 },
			{ 2369, 2031 }, { 2867, 1412 }, { 2333, 612 }, { 2492, 1627 },
			{ 2801, 2137 }, { 2680, 1044 }, { 2663, 1373 }, { 3164, 2046 },
			{ 2261, 1674 }, { 2336, 94 }, { 3102, 1460 }, { 3795, 1795 },
			{ 2517, 1570 }, { 1809, 2353 }, { 2689, 2017 }, { 1577, 1059 },
			{ 2457, 2317 }, { 3394, 2156 }, { 4078, 1995 }, { 2394, 1141 },
			{ 3342, 2052 }, { 3170, 1527 }, { 2163, 1627 }, { 3346, 1137 },
			{ 3252, 1105 }, { 2831, 1527 }, { 2144, 955 }, { 1940, 3100 } };

	/**
	 * Set by firstDraw and shared by all instances. drawImages and the key handlers read mainMenu
	 * without a null check, so firstDraw must have loaded it first.
	 */
	static Image mainMenu;
	static Image arrow;
	static Image mainTitle;

	public drawMainMenuCanvas(Display display, MIDlet midlet) {
		super(false);
		try {
			this.display = display;
			this.midlet = midlet;
			// The canvas is made current, then painted; any exception in either step is printed
			// and the constructor still returns.
			this.display.setCurrent(this);
			firstDraw(myGraphics);
			flushGraphics();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Requests a collection once the images are loaded and the first frame is drawn.
		System.gc();
	}
	
	/**
	 * Index of the selected row. The UP and DOWN handlers wrap it within
	 * 0..mainMenu.getHeight()/15. It is static, so a newly built menu canvas keeps the last
	 * selection.
	 */
	static int upOrDown = 0;
	/**
	 * Y of the menu image's top edge, kept at 20 - 15*upOrDown so that row upOrDown lines up with
	 * the arrow drawn at y=20; upOrDown 3 gives -25. The start value 20 matches row 0.
	 */
	static int currentHeight = 20;
	int width;
	int height;
	/**
	 * Copy of the screen height taken at the first draw; the page keys use it as the page size D.
	 */
	int displayHeight;
	int imageHeight;
	
	public void firstDraw(Graphics g) {
		
		// Full screen mode is set before the size is read, so width and height cover the
		// full-screen area.
		this.setFullScreenMode(true);
		width = this.getWidth();
		height = this.getHeight();
		displayHeight = height;

		g.setColor(0x000031);
		g.fillRect(0, 0, width, height);

		try {
			// All three images must load. On an IOException the error text is drawn and the method
			// returns before the menu is painted, leaving some of these statics possibly unset.
			mainMenu = Image.createImage("/menu/mainMenu.png");
			arrow = Image.createImage("/menu/arrow.png");
			mainTitle = Image.createImage("/menu/maintitle.png");
		} catch (IOException ex) {
			g.setColor(0xffffff);
			g.drawString("Failed to load image!", 0, 0, g.TOP | g.LEFT);
			return;
		}

		// The menu image is right-aligned 15 px from the edge and shifted by currentHeight, while
		// the title and arrow stay fixed.
		g.drawImage(mainMenu, width - 15, currentHeight, g.RIGHT | g.TOP);
		g.drawImage(mainTitle, width - 10, 0, g.RIGHT | g.TOP);
		g.drawImage(arrow, width, 20, g.RIGHT | g.TOP);

		if (upOrDown != 0) {//not already the first element
			g.setColor(0xF0FF00);
			// draw an Up arrow
			g.fillTriangle(9, 25, 5, 32, 13, 32);
		}
		// The last index is mainMenu.getHeight()/15, so a 270 px image gives rows 0..18 and the
		// down marker is hidden only at row 18.
		if (upOrDown != mainMenu.getHeight() / 15) {//not already the last element
			g.setColor(0xF0FF00);
			// draw a down arrow
			g.fillTriangle(5, height - 16, 13, height - 16, 9, height - 10);
		}

	}
	
	/**
	 * Repaints the whole frame from the images already loaded but does not flush; callers flush
	 * afterwards. The background fill comes first so that the shifted menu image leaves none of
	 * its old rows behind.
	 */
	private void drawImages(Graphics g) {
		g.setColor(0x000031);
		g.fillRect(0, 0, width, height);
		
		g.drawImage(mainMenu, width - 15, currentHeight, g.RIGHT | g.TOP);
		g.drawImage(mainTitle, width - 10, 0, g.RIGHT | g.TOP);
		g.drawImage(arrow, width, 20, g.RIGHT | g.TOP);
		
		if (upOrDown != 0) {//not already the first element
			g.setColor(0xF0FF00);
			// draw an Up arrow
			g.fillTriangle(9, 25, 5, 32, 13, 32);
		}
		
		if (upOrDown != mainMenu.getHeight() / 15) {//not already the last element
			g.setColor(0xF0FF00);
			// draw a down arrow
			g.fillTriangle(5, height - 16, 13, height - 16, 9, height - 10);
		}
		
	}	

	protected void keyPressed(int key) {

		// FIRE opens the screen for the selected row; each case builds a new canvas from this
		// display and midlet plus fixed numbers. Row indices with no case, above 17, do nothing.
		if (this.getGameAction(key) == Canvas.FIRE) {
			switch (upOrDown) {
			case 0:
					// Row 0 passes fixed arguments to Yazd.map.start instead of building a canvas
					// here.
					Yazd.map.start(2670, 1230, 0, 0);
				break;
			case 1:
				new drawPlacesMenuCanvas(display, midlet, 1, 0);
				break;
			case 2:
				new drawPlacesMenuCanvas(display, midlet, 2, 0);
				break;
			case 3:
				new drawPlacesMenuCanvas(display, midlet, 3, 0);
				break;
			case 4:
				new drawSocialMenuCanvas(display, midlet, 24, 0);
				break;
			case 5:
				new drawSocialMenuCanvas(display, midlet, 25, 0);
				break;
			case 6:
				new drawSocialMenuCanvas(display, midlet, 26, 0);
				break;
			case 7:
				new drawSocialMenuCanvas(display, midlet, 27, 0);
				break;
			case 8:
				new drawSpecialPlacesCanvas(display, midlet, 2228, 0);
				break;
			case 9:
				new drawSocialMenuCanvas(display, midlet, 29, 0);
				break;
			case 10:
				new drawSocialMenuCanvas(display, midlet, 30, 0);
				break;
			case 11:
				new drawAbtYazdCanvas(display, midlet, 12);
				break;
			case 12:
				new drawAbtYazdCanvas(display, midlet, 11);
				break;
			case 13:
				new drawRelativeCanvas(display, midlet, 13);
				break;
			case 14:
				new drawRelativeCanvas(display, midlet, 14);
				break;
			case 15:
				new drawRelativeCanvas(display, midlet, 15);
				break;
			case 16:
				new drawRelativeCanvas(display, midlet, 16);
				break;
			case 17:
				// Row 17 opens the same closing picture screen as KEY_NUM0 below.
				new drawLastPicCanvas(display, midlet);
				break;
			}

		} else if (this.getGameAction(key) == this.UP) {//UP 1
			// Moving up from row 0 wraps to the last row; moving down past the last row wraps to
			// 0.
			upOrDown--;
			if (upOrDown < 0)
				upOrDown = mainMenu.getHeight() / 15;

			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);

		} else if (this.getGameAction(key) == this.DOWN) {//DOWN 6
			upOrDown++;
			if (upOrDown > mainMenu.getHeight() / 15)
				upOrDown = 0;

			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);

		} else if (key == KEY_NUM0) {

			System.gc();
			// KEY_NUM0 goes straight to the closing picture screen without a row being selected.
			new drawLastPicCanvas(display, midlet);

		} else if (key == KEY_NUM1) {//Top 1
			
			upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);
			
		} else if (key == KEY_NUM7) {//Last 7
			
			upOrDown = mainMenu.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);

		} else if (key == KEY_NUM3) {//Up Page 3 
			// Paging happens only when the menu image is taller than the screen; otherwise the key
			// changes nothing, though the frame is still flushed.
			if (mainMenu.getHeight() > displayHeight)//if the image height is more than the display height
			{
				if (upOrDown == 0) {//if it is already the top of the image
					// From the top, page up wraps toward the end: with image height 300 and D 208,
					// (92/15)+2 = 8.
					upOrDown = ((mainMenu.getHeight() - displayHeight) / 15) + 2;

				}
				else {//if now we can't scroll an entire page up
					// Elsewhere, a row within D/15 - 1 rows of the top snaps to 0; any other row
					// moves up D/15 - 2 rows. With D 208 the threshold is 12 and each step is 11
					// rows.
					if(upOrDown <= (displayHeight / 15) - 1)
					{//go to the Top
						upOrDown = 0;
					}
					else
					{//if can
						upOrDown = upOrDown - (displayHeight / 15) + 2;
					}
				}

				currentHeight = -(upOrDown * 15) + 20;
				drawImages(myGraphics);

			}
		} else if (key == KEY_NUM9) {//Down Page Key = 9
			if (mainMenu.getHeight() > displayHeight)//if the image height is more than the display height
			{
				//we can scroll an entire page Down 
				//and the head of the current page won't pass the end of image
				if((upOrDown * 15) + displayHeight - 15 < mainMenu.getHeight())
					upOrDown = upOrDown + (displayHeight / 15) - 1;
				else
					upOrDown = 0;//go to the top
				
				currentHeight = -(upOrDown * 15) + 20;
				drawImages(myGraphics);
			}
		}
		// The full buffer is flushed after every key, including keys that changed nothing.
		flushGraphics(0, 0, width, height);
	}

	protected void keyReleased(int keyCode) {
	}

	/**
	 * A held key repeats the navigation of keyPressed but not FIRE or KEY_NUM0, so holding a key
	 * scrolls and never opens a screen.
	 */
	protected void keyRepeated(int key) {

		if (this.getGameAction(key) == this.UP) {//UP 1
			
			upOrDown--;
			if (upOrDown < 0)
				upOrDown = mainMenu.getHeight() / 15;

			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);

		} else if (this.getGameAction(key) == this.DOWN) {//DOWN 6

			upOrDown++;
			if (upOrDown > mainMenu.getHeight() / 15)
				upOrDown = 0;

			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);

		} else if (key == KEY_NUM1) {//Top 1
			
			upOrDown = 0;
			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);
			
		} else if (key == KEY_NUM7) {//Last 7
			
			upOrDown = mainMenu.getHeight() / 15;
			currentHeight = -(upOrDown * 15) + 20;
			drawImages(myGraphics);

		} else if (key == KEY_NUM3) {//Up Page 3 
			if (mainMenu.getHeight() > displayHeight)//if the image height is more than the display height
			{
				if (upOrDown == 0) {//if it is already the top of the image
					upOrDown = ((mainMenu.getHeight() - displayHeight) / 15) + 2;

				}
				else {//if now we can't scroll an entire page up
					if(upOrDown <= (displayHeight / 15) - 1)
					{//go to the Top
						upOrDown = 0;
					}
					else
					{//if can
						upOrDown = upOrDown - (displayHeight / 15) + 2;
					}
				}

				currentHeight = -(upOrDown * 15) + 20;
				drawImages(myGraphics);
			}
		} else if (key == KEY_NUM9) {//Down Page Key = 9
			if (mainMenu.getHeight() > displayHeight)//if the image height is more than the display height
			{
				//we can scroll an entire page Down 
				//and the head of the current page won't pass the end of image
				if((upOrDown * 15) + displayHeight - 15 < mainMenu.getHeight())
					upOrDown = upOrDown + (displayHeight / 15) - 1;
				else
					upOrDown = 0;//go to the top
				
				currentHeight = -(upOrDown * 15) + 20;
				drawImages(myGraphics);
				
			}
		}
		// Flushes the whole buffer, as keyPressed does.
		flushGraphics();
	}

}
