/*
 * Static table of key values built once, at class initialization. A static block passes a long
 * series of int codes through KeyHelpers.keyOf, keeps a few results as named long constants, and
 * areEqual compares two such values. Unknown is the one int field and is set directly to 0 rather
 * than through keyOf. The block runs on first use of any static member, in the order written.
 */
package ui.keyinput;

import keys.KeyHelpers;

/**
 * Abstract and holding only static members, so callers use the constants directly rather than
 * instances.
 */
public abstract class KeyCodes {
    /**
     * Unknown is an int while the other constants are long; it widens to 0L when passed to
     * areEqual.
     */
    public static final int Unknown;
    /**
     * These are blank static finals: each must be assigned exactly once in the static block. None
     * is a compile-time constant, so none can serve as a switch case label, and readers see the
     * value only after initialization.
     */
    public static final long Back;
    public static final long DirectionUp;
    public static final long DirectionDown;
    public static final long DirectionLeft;
    public static final long DirectionRight;
    public static final long DirectionCenter;
    public static final long Tab;
    public static final long Enter;
    public static final long Escape;
    public static final long NumpadEnter;

    /**
     * Compares raw long values with ==, so two keys match only when keyOf produced the same number
     * for them. For example, areEqual(Enter, Enter) is true, while areEqual(Tab, Enter) is true
     * only if keyOf gave 61 and 66 the same result.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    static {
        // If any keyOf call in this block throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of KeyCodes fail with NoClassDefFoundError.
        Unknown = 0;
        // every key code is resolved once; only the ones assigned to fields are kept
        KeyHelpers.keyOf(0);
        // Results of calls like this one are discarded; their only effect is whatever keyOf does
        // besides returning.
        KeyHelpers.keyOf(1);
        KeyHelpers.keyOf(2);
        KeyHelpers.keyOf(3);
        // Back keeps the result for 4, the fifth code in the series; changing the argument changes
        // what Back matches in areEqual.
        Back = KeyHelpers.keyOf(4);
        // Codes are not in numeric order here: 259 to 263 and 280 to 283 come between 4 and 5. The
        // order matters only for side effects of keyOf.
        KeyHelpers.keyOf(259);
        KeyHelpers.keyOf(260);
        KeyHelpers.keyOf(261);
        KeyHelpers.keyOf(262);
        KeyHelpers.keyOf(263);
        KeyHelpers.keyOf(280);
        KeyHelpers.keyOf(281);
        KeyHelpers.keyOf(282);
        KeyHelpers.keyOf(283);
        KeyHelpers.keyOf(5);
        KeyHelpers.keyOf(6);
        // Up, Down, Left, Right and Center take the consecutive codes 19 to 23 in that order, so
        // swapping two arguments swaps which direction each field matches.
        DirectionUp = KeyHelpers.keyOf(19);
        DirectionDown = KeyHelpers.keyOf(20);
        DirectionLeft = KeyHelpers.keyOf(21);
        DirectionRight = KeyHelpers.keyOf(22);
        DirectionCenter = KeyHelpers.keyOf(23);
        // Another out-of-order run, 268 to 271, comes before 24 resumes the low series.
        KeyHelpers.keyOf(268);
        KeyHelpers.keyOf(269);
        KeyHelpers.keyOf(270);
        KeyHelpers.keyOf(271);
        KeyHelpers.keyOf(24);
        KeyHelpers.keyOf(25);
        KeyHelpers.keyOf(26);
        KeyHelpers.keyOf(27);
        KeyHelpers.keyOf(28);
        KeyHelpers.keyOf(7);
        KeyHelpers.keyOf(8);
        KeyHelpers.keyOf(9);
        KeyHelpers.keyOf(10);
        KeyHelpers.keyOf(11);
        KeyHelpers.keyOf(12);
        KeyHelpers.keyOf(13);
        KeyHelpers.keyOf(14);
        KeyHelpers.keyOf(15);
        KeyHelpers.keyOf(16);
        // 81 and 69 sit between 16 and 17, and 70 sits between 17 and 18, so reading the list by
        // position does not give numeric order.
        KeyHelpers.keyOf(81);
        KeyHelpers.keyOf(69);
        KeyHelpers.keyOf(17);
        KeyHelpers.keyOf(70);
        KeyHelpers.keyOf(18);
        KeyHelpers.keyOf(29);
        KeyHelpers.keyOf(30);
        KeyHelpers.keyOf(31);
        KeyHelpers.keyOf(32);
        KeyHelpers.keyOf(33);
        KeyHelpers.keyOf(34);
        KeyHelpers.keyOf(35);
        KeyHelpers.keyOf(36);
        KeyHelpers.keyOf(37);
        KeyHelpers.keyOf(38);
        KeyHelpers.keyOf(39);
        KeyHelpers.keyOf(40);
        KeyHelpers.keyOf(41);
        KeyHelpers.keyOf(42);
        KeyHelpers.keyOf(43);
        KeyHelpers.keyOf(44);
        KeyHelpers.keyOf(45);
        KeyHelpers.keyOf(46);
        KeyHelpers.keyOf(47);
        KeyHelpers.keyOf(48);
        KeyHelpers.keyOf(49);
        KeyHelpers.keyOf(50);
        KeyHelpers.keyOf(51);
        KeyHelpers.keyOf(52);
        KeyHelpers.keyOf(53);
        KeyHelpers.keyOf(54);
        KeyHelpers.keyOf(55);
        KeyHelpers.keyOf(56);
        KeyHelpers.keyOf(57);
        KeyHelpers.keyOf(58);
        KeyHelpers.keyOf(59);
        KeyHelpers.keyOf(60);
        // Tab keeps the result for 61, a value inside the contiguous 29 to 67 run.
        Tab = KeyHelpers.keyOf(61);
        KeyHelpers.keyOf(62);
        KeyHelpers.keyOf(63);
        KeyHelpers.keyOf(64);
        KeyHelpers.keyOf(65);
        // Enter keeps the result for 66; areEqual(Enter, NumpadEnter) is true only if keyOf
        // returns the same value for 66 and 160.
        Enter = KeyHelpers.keyOf(66);
        KeyHelpers.keyOf(67);
        // 112 is passed just before 111, so Escape's assignment follows a larger code; when
        // reordering, keep Escape bound to the call with 111.
        KeyHelpers.keyOf(112);
        Escape = KeyHelpers.keyOf(111);
        KeyHelpers.keyOf(113);
        KeyHelpers.keyOf(114);
        KeyHelpers.keyOf(115);
        KeyHelpers.keyOf(116);
        KeyHelpers.keyOf(117);
        KeyHelpers.keyOf(118);
        KeyHelpers.keyOf(119);
        KeyHelpers.keyOf(120);
        KeyHelpers.keyOf(121);
        KeyHelpers.keyOf(122);
        KeyHelpers.keyOf(123);
        KeyHelpers.keyOf(124);
        KeyHelpers.keyOf(277);
        KeyHelpers.keyOf(278);
        KeyHelpers.keyOf(279);
        KeyHelpers.keyOf(68);
        KeyHelpers.keyOf(71);
        KeyHelpers.keyOf(72);
        KeyHelpers.keyOf(76);
        KeyHelpers.keyOf(73);
        KeyHelpers.keyOf(74);
        KeyHelpers.keyOf(75);
        KeyHelpers.keyOf(77);
        KeyHelpers.keyOf(78);
        KeyHelpers.keyOf(79);
        KeyHelpers.keyOf(80);
        KeyHelpers.keyOf(82);
        KeyHelpers.keyOf(83);
        KeyHelpers.keyOf(84);
        KeyHelpers.keyOf(92);
        KeyHelpers.keyOf(93);
        KeyHelpers.keyOf(94);
        KeyHelpers.keyOf(95);
        KeyHelpers.keyOf(96);
        KeyHelpers.keyOf(97);
        KeyHelpers.keyOf(98);
        KeyHelpers.keyOf(99);
        KeyHelpers.keyOf(100);
        KeyHelpers.keyOf(101);
        KeyHelpers.keyOf(102);
        KeyHelpers.keyOf(103);
        KeyHelpers.keyOf(104);
        KeyHelpers.keyOf(105);
        KeyHelpers.keyOf(106);
        KeyHelpers.keyOf(107);
        KeyHelpers.keyOf(108);
        KeyHelpers.keyOf(109);
        KeyHelpers.keyOf(110);
        KeyHelpers.keyOf(188);
        KeyHelpers.keyOf(189);
        KeyHelpers.keyOf(190);
        KeyHelpers.keyOf(191);
        KeyHelpers.keyOf(192);
        KeyHelpers.keyOf(193);
        KeyHelpers.keyOf(194);
        KeyHelpers.keyOf(195);
        KeyHelpers.keyOf(196);
        KeyHelpers.keyOf(197);
        KeyHelpers.keyOf(198);
        KeyHelpers.keyOf(199);
        KeyHelpers.keyOf(200);
        KeyHelpers.keyOf(201);
        KeyHelpers.keyOf(202);
        KeyHelpers.keyOf(203);
        // The series continues from 125 and then 131 to 163, after the 188 to 203 block; 126 to
        // 130 are passed further down.
        KeyHelpers.keyOf(125);
        KeyHelpers.keyOf(131);
        KeyHelpers.keyOf(132);
        KeyHelpers.keyOf(133);
        KeyHelpers.keyOf(134);
        KeyHelpers.keyOf(135);
        KeyHelpers.keyOf(136);
        KeyHelpers.keyOf(137);
        KeyHelpers.keyOf(138);
        KeyHelpers.keyOf(139);
        KeyHelpers.keyOf(140);
        KeyHelpers.keyOf(141);
        KeyHelpers.keyOf(142);
        KeyHelpers.keyOf(143);
        KeyHelpers.keyOf(144);
        KeyHelpers.keyOf(145);
        KeyHelpers.keyOf(146);
        KeyHelpers.keyOf(147);
        KeyHelpers.keyOf(148);
        KeyHelpers.keyOf(149);
        KeyHelpers.keyOf(150);
        KeyHelpers.keyOf(151);
        KeyHelpers.keyOf(152);
        KeyHelpers.keyOf(153);
        KeyHelpers.keyOf(154);
        KeyHelpers.keyOf(155);
        KeyHelpers.keyOf(156);
        KeyHelpers.keyOf(157);
        KeyHelpers.keyOf(158);
        KeyHelpers.keyOf(159);
        // NumpadEnter keeps the result for 160 and is the last named constant assigned in the
        // block.
        NumpadEnter = KeyHelpers.keyOf(160);
        KeyHelpers.keyOf(161);
        KeyHelpers.keyOf(162);
        KeyHelpers.keyOf(163);
        KeyHelpers.keyOf(126);
        KeyHelpers.keyOf(127);
        KeyHelpers.keyOf(85);
        KeyHelpers.keyOf(86);
        KeyHelpers.keyOf(130);
        KeyHelpers.keyOf(87);
        KeyHelpers.keyOf(88);
        KeyHelpers.keyOf(89);
        KeyHelpers.keyOf(90);
        KeyHelpers.keyOf(128);
        // 222 and 226 are interleaved with 128 and 129; like every unnamed call here, their
        // results are not stored.
        KeyHelpers.keyOf(222);
        KeyHelpers.keyOf(129);
        KeyHelpers.keyOf(226);
        KeyHelpers.keyOf(272);
        KeyHelpers.keyOf(273);
        KeyHelpers.keyOf(274);
        KeyHelpers.keyOf(275);
        KeyHelpers.keyOf(91);
        KeyHelpers.keyOf(164);
        KeyHelpers.keyOf(165);
        KeyHelpers.keyOf(166);
        KeyHelpers.keyOf(167);
        KeyHelpers.keyOf(168);
        KeyHelpers.keyOf(169);
        KeyHelpers.keyOf(170);
        KeyHelpers.keyOf(171);
        KeyHelpers.keyOf(172);
        KeyHelpers.keyOf(173);
        KeyHelpers.keyOf(174);
        KeyHelpers.keyOf(175);
        KeyHelpers.keyOf(176);
        KeyHelpers.keyOf(177);
        KeyHelpers.keyOf(178);
        KeyHelpers.keyOf(179);
        KeyHelpers.keyOf(180);
        KeyHelpers.keyOf(181);
        KeyHelpers.keyOf(182);
        KeyHelpers.keyOf(183);
        KeyHelpers.keyOf(184);
        KeyHelpers.keyOf(185);
        KeyHelpers.keyOf(186);
        KeyHelpers.keyOf(187);
        KeyHelpers.keyOf(204);
        KeyHelpers.keyOf(205);
        KeyHelpers.keyOf(206);
        KeyHelpers.keyOf(207);
        KeyHelpers.keyOf(208);
        KeyHelpers.keyOf(209);
        KeyHelpers.keyOf(210);
        KeyHelpers.keyOf(211);
        KeyHelpers.keyOf(212);
        KeyHelpers.keyOf(213);
        KeyHelpers.keyOf(214);
        KeyHelpers.keyOf(215);
        KeyHelpers.keyOf(216);
        KeyHelpers.keyOf(217);
        KeyHelpers.keyOf(218);
        KeyHelpers.keyOf(219);
        KeyHelpers.keyOf(220);
        KeyHelpers.keyOf(221);
        KeyHelpers.keyOf(223);
        KeyHelpers.keyOf(224);
        // 276 appears between 224 and 225, out of its neighbours' order.
        KeyHelpers.keyOf(276);
        KeyHelpers.keyOf(225);
        KeyHelpers.keyOf(229);
        KeyHelpers.keyOf(230);
        KeyHelpers.keyOf(231);
        KeyHelpers.keyOf(232);
        KeyHelpers.keyOf(233);
        KeyHelpers.keyOf(234);
        KeyHelpers.keyOf(235);
        KeyHelpers.keyOf(236);
        KeyHelpers.keyOf(237);
        KeyHelpers.keyOf(238);
        KeyHelpers.keyOf(239);
        KeyHelpers.keyOf(240);
        KeyHelpers.keyOf(241);
        KeyHelpers.keyOf(242);
        KeyHelpers.keyOf(243);
        KeyHelpers.keyOf(244);
        KeyHelpers.keyOf(245);
        KeyHelpers.keyOf(246);
        KeyHelpers.keyOf(247);
        KeyHelpers.keyOf(248);
        KeyHelpers.keyOf(249);
        KeyHelpers.keyOf(250);
        KeyHelpers.keyOf(251);
        KeyHelpers.keyOf(252);
        KeyHelpers.keyOf(253);
        KeyHelpers.keyOf(254);
        KeyHelpers.keyOf(255);
        KeyHelpers.keyOf(256);
        KeyHelpers.keyOf(257);
        KeyHelpers.keyOf(258);
        KeyHelpers.keyOf(264);
        KeyHelpers.keyOf(265);
        KeyHelpers.keyOf(266);
        KeyHelpers.keyOf(267);
        KeyHelpers.keyOf(284);
        KeyHelpers.keyOf(285);
        KeyHelpers.keyOf(286);
        KeyHelpers.keyOf(287);
        // Last call in the block; until the block finishes, other threads that touch KeyCodes wait
        // on class initialization.
        KeyHelpers.keyOf(288);
    }
}
