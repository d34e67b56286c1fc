/*
 * Eighty-four int constants whose values cover 2131296256 through 2131296339 exactly once each, so
 * the block has no gaps and no two names share a value. Entries run in name order, with blank
 * lines splitting some runs, while their values jump around, so finding the name for a value means
 * searching rather than scanning. As static final ints with constant initializers, these values
 * are copied into any class that reads them at compile time, so changing one here needs those
 * readers recompiled.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * 색상 리소스 ID
 */
public final class StyleRes {

  /**
   * basdic sorts before basic because d precedes i, which puts these two first; their values
   * 2131296314 and 2131296315 are adjacent.
   */
  public static final int basdic__list__loadMore__bg__nor = 2131296314;
  public static final int basdic__list__loadMore__bg__press = 2131296315;
  public static final int basic__list__artist__font = 2131296310;
  public static final int basic__list__contents__font = 2131296313;
  public static final int basic__list__footer__font = 2131296311;
  public static final int basic__list__header__font = 2131296309;
  public static final int basic__list__title__font = 2131296312;
  /**
   * btn_main_text_color through calendar_text_color_r take 2131296331 to 2131296336 in order, one
   * of the few runs where name order and value order agree.
   */
  public static final int btn_main_text_color = 2131296331;

  public static final int btn_text_color = 2131296332;
  public static final int calendar_text_color = 2131296333;
  public static final int calendar_text_color_b = 2131296334;
  public static final int calendar_text_color_dis = 2131296335;
  public static final int calendar_text_color_r = 2131296336;

  /**
   * dialog__music__time__font is one above its title sibling even though it is listed first.
   */
  public static final int dialog__music__time__font = 2131296295;
  public static final int dialog__music__title__font = 2131296294;

  public static final int etc__text__font = 2131296308;
  public static final int etc__text__font_prefix = 2131296307;

  public static final int etc__text__font_title = 2131296306;
  public static final int ex__result__prefix = 2131296298;

  public static final int ex__result__prefix__dis = 2131296299;
  public static final int ex__result__second = 2131296300;
  public static final int ex__result__title = 2131296296;
  public static final int ex__result__title__dis = 2131296297;
  public static final int ex__result__title__press = 2131296301;
  public static final int history__bookmark__delete__menu__font = 2131296317;

  public static final int history__list__time = 2131296316;
  /**
   * imageViews__default__background__color, at 2131296268, is far below the values of the names
   * around it.
   */
  public static final int imageViews__default__background__color = 2131296268;

  public static final int info__artist__detail_topSong_title = 2131296327;
  public static final int info__artist__profileCnt__font = 2131296322;
  public static final int info__artist__profile__name = 2131296321;
  public static final int info__artist__topSong__item__artist = 2131296325;
  public static final int info__artist__topSong__item__title = 2131296324;

  public static final int info__artist__topSong__loadMore = 2131296326;

  public static final int info__artist__topSong__title = 2131296323;
  /**
   * The three info__menu names are listed as desable, enable, press but valued 2131296329,
   * 2131296328, 2131296330.
   */
  public static final int info__menu__desable = 2131296329;
  public static final int info__menu__enable = 2131296328;
  public static final int info__menu__press = 2131296330;
  public static final int info__track__lyric__bg = 2131296280;
  public static final int info__track__lyric__font = 2131296279;
  public static final int keyword__search__autocomplete__textview_font = 2131296293;

  public static final int keyword__search__voiceRecognition__TapWhenDone__font = 2131296292;

  public static final int keyword__search__voiceRecognition__font = 2131296290;
  public static final int keyword__search__voiceRecognition__font__pressed = 2131296291;
  public static final int list__gallerty__grid_bg = 2131296276;
  public static final int list__gallery__img__bg = 2131296275;
  public static final int listen__search__NowListening__TapWhenDone__font = 2131296284;
  public static final int listen__search__NowListening__font = 2131296282;
  public static final int listen__search__NowListening__msg1__font = 2131296283;
  public static final int listen__search__btn__font = 2131296285;
  public static final int listen__search__btn__font__pressed = 2131296286;
  public static final int listen__search__done__msg1__font = 2131296287;
  public static final int listen__search__done__msg2__font = 2131296288;
  public static final int listen__search__done__state__bar = 2131296289;
  public static final int main__font__nor = 2131296318;
  public static final int main__font__over = 2131296319;
  /**
   * The main_home group spans 2131296260 to 2131296263; disable comes first by name but holds the
   * top value.
   */
  public static final int main_home_disable = 2131296263;

  public static final int main_home_nor = 2131296260;
  public static final int main_home_press = 2131296261;
  public static final int main_home_selected = 2131296262;
  public static final int menu_popup_item_text_color = 2131296337;

  public static final int menu_sub_item_text_color = 2131296338;
  public static final int option_menu_font = 2131296274;

  public static final int option_menu_nor = 2131296264;
  public static final int option_menu_select = 2131296265;
  public static final int popup__data__access__bottom_text = 2131296278;
  public static final int popup__data__access__msg = 2131296277;

  public static final int popup__source__selection__cancel = 2131296273;
  public static final int popup__source__selection__contents = 2131296272;
  public static final int popup__source__selection__title = 2131296271;
  public static final int preposition__font = 2131296281;
  public static final int progress__loading__color = 2131296267;
  public static final int public_menu_count_nor = 2131296258;
  public static final int public_menu_count_press = 2131296259;
  /**
   * public_menu_nor holds 2131296256, the lowest value in the block, and public_menu_press the
   * next, yet both sit near the end because the list is sorted by name.
   */
  public static final int public_menu_nor = 2131296256;

  public static final int public_menu_press = 2131296257;
  public static final int setting__button__font_disable = 2131296304;
  public static final int setting__button__font_nor = 2131296302;
  public static final int setting__button__font_select = 2131296303;
  public static final int setting__contents__font = 2131296305;
  public static final int shadow__color = 2131296266;
  /**
   * tab_titletext_color holds 2131296339, the highest value in the block.
   */
  public static final int tab_titletext_color = 2131296339;
  public static final int title = 2131296320;
  public static final int whats__hot__genre__select_btn = 2131296269;
  /**
   * Last by name, with 2131296270, one above the plain select_btn entry.
   */
  public static final int whats__hot__genre__select_btn_select = 2131296270;
}
