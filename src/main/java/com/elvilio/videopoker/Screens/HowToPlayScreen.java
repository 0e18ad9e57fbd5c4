/*
 * Builds a four-page how-to-play guide. Page 0 shows the goal line and numbered steps. Pages 1 to
 * 3 each show three hand panels, each with a name, a rule, a payout line and five small card
 * images. The constructor lays out every element once, using the asset manager's virtual game
 * size. draw picks what to render from page. onTouchUp moves page between 0 and 3, or sets the
 * exit flag, but only for buttons that onTouchDown marked pressed, so each tap must reach both
 * methods in that order.
 */
package com.elvilio.videopoker.Screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.videopoker.Helper.CustomAssetManager;
import com.elvilio.videopoker.UI.CenteredText;
import com.elvilio.videopoker.UI.FadeInButton;
import com.elvilio.videopoker.UI.FadeInText;

public class HowToPlayScreen {

	/**
	 * Set when back is released on page 0. It stays true until setShouldExitHowToPlayScreen clears
	 * it.
	 */
	private boolean shouldExitHowToPlayScreen;
	private CustomAssetManager assets;
	/**
	 * Nine panels, three per hand page: indexes 0-2 show on page 1, 3-5 on page 2 and 6-8 on page
	 * 3.
	 */
	InfoMiniPanel[] infoPanel;
	
	public FadeInText txtGeneralInfo;
	public CenteredText txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5;
	public FadeInButton btnArrowBack, btnArrowNext;
	/**
	 * Current page, kept between 0 and 3 by the touch handlers; 0 is the text intro.
	 */
	private int page;
	
	public HowToPlayScreen(CustomAssetManager assets) {
		infoPanel = new InfoMiniPanel[9];
		this.assets = assets;
		
		float txt_w = assets.V_GAMEWIDTH * 0.4f;
		float txt_h1;
		float txt_x;
		float txt_y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT * 1.5f;
		txt_x = (assets.V_GAMEWIDTH-txt_w)*0.5f;
		txtGeneralInfo = new FadeInText(assets, assets.fntHowToPlay, txt_x, txt_y, txt_w);
		txtGeneralInfo.setText("Goal of the game: Get the best five card draw poker hand!");
		txtGeneralInfo.setAnimating_fadeIn();
		txtGeneralInfo.update(1f);
		
		txt_w = assets.V_GAMEWIDTH * 0.35f;
		float txt_h2 = 20;
		txt_x = (assets.V_GAMEWIDTH-txt_w)*0.5f;
		// The step list starts 1.85 heading heights below the heading. Each following step moves
		// down by txt_h2 (20), so the four lines stack with no gap.
		txt_y = txtGeneralInfo.getY() - txtGeneralInfo.getHeight()*1.85f;
		txtInfo1 = new CenteredText(txt_x, txt_y, txt_w, txt_h2, assets.fntHowToPlay2, assets);
		txtInfo1.setText("1. Deal cards!");
		txtInfo1.setDoNotCenterX();
		
		txt_y -= txt_h2;
		txtInfo2 = new CenteredText(txt_x, txt_y, txt_w, txt_h2, assets.fntHowToPlay2, assets);
		txtInfo2.setText("2. Select cards you want to keep!");
		txtInfo2.setDoNotCenterX();
		
		txt_y -= txt_h2;
		txtInfo3 = new CenteredText(txt_x, txt_y, txt_w, txt_h2, assets.fntHowToPlay2, assets);
		txtInfo3.setText("3. Draw new cards!");
		txtInfo3.setDoNotCenterX();

		txt_y -= txt_h2;
		txtInfo4 = new CenteredText(txt_x, txt_y, txt_w, txt_h2, assets.fntHowToPlay2, assets);
		txtInfo4.setText("4. Win big!");
		txtInfo4.setDoNotCenterX();
		
		// A larger 85-unit drop separates the experience note from the numbered steps.
		txt_y -= 85;
		txt_h1 = 20;
		txtInfo5 = new CenteredText(txt_x, txt_y, txt_w, txt_h1, assets.fntHowToPlay2, assets);
		txtInfo5.setText("You get experience points with every deal!");
		
		float spacing = assets.V_GAMEWIDTH*0.10f;
		float width = assets.BTN_ARROW_BACK_WIDTH;
		float height = assets.BTN_ARROW_BACK_HEIGHT;
		// Centres two buttons plus one spacing gap across the width; the 0 and 1 multipliers pick
		// the left or right slot. These x and y values are replaced by the setX and setY calls
		// below.
		float x = (assets.V_GAMEWIDTH - 2*width - 1*spacing) * 0.5f + 0*(width)+0*(spacing);
		float y = 0.0f + assets.BTN_ARROW_BACK_HEIGHT * 0.5f;
		btnArrowBack = new FadeInButton(assets, assets.img_btnArrowBack, x, y, width, height);
		btnArrowBack.setAnimating_fadeIn(0.0f, 0.0f);
		btnArrowBack.update(1f);
		
		width = assets.BTN_ARROW_NEXT_WIDTH;
		height = assets.BTN_ARROW_NEXT_HEIGHT;
		x = (assets.V_GAMEWIDTH - 2*width - 1*spacing) * 0.5f + 1*(width)+1*(spacing);
		btnArrowNext = new FadeInButton(assets, assets.img_btnArrowNext, x, y, width, height);
		btnArrowNext.setAnimating_fadeIn(0.0f, 0.0f);
		btnArrowNext.update(1f);

		// Final placement puts each arrow 10% of the width in from its screen edge, vertically
		// centred in the area below the top panel.
		btnArrowBack.setX(0.0f+(assets.V_GAMEWIDTH * 0.10f));
		btnArrowBack.setY((assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - btnArrowBack.getHeight()) * 0.5f);
		btnArrowNext.setX(assets.V_GAMEWIDTH - (assets.V_GAMEWIDTH * 0.10f) - btnArrowNext.getWidth());
		btnArrowNext.setY((assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - btnArrowNext.getHeight()) * 0.5f);
		
		width = assets.V_GAMEWIDTH * 0.45f;
		height = 95;
		float pos_x = (assets.V_GAMEWIDTH-width)*0.5f;
		// Each page's first panel sits 1.25 panel heights below the top panel. pos_y is reset to
		// this value at the start of every page, so all three pages reuse the same three slots.
		float pos_y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - height*1.25f ;
		
		infoPanel[0] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[0].setText("Royal Flush");
		infoPanel[0].setTextInfo("same color + high order");
		infoPanel[0].setTextMultiplier("Win: Jackpot");
		// Five indexes that draw passes to assets.img_Cards.get for the mini cards.
		infoPanel[0].setCardIDs(38, 42, 46, 50, 2);
		
		pos_y -= height;
		infoPanel[1] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[1].setText("Straight Flush");
		infoPanel[1].setTextInfo("same color + asc. order");
		infoPanel[1].setTextMultiplier("Win: bet x50");
		infoPanel[1].setCardIDs(17, 21, 25, 29, 33);
	
		pos_y -= height;
		infoPanel[2] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[2].setText("Four of a kind");
		infoPanel[2].setTextInfo("4x same");
		infoPanel[2].setTextMultiplier("Win: bet x25");
		infoPanel[2].setCardIDs(0, 1, 2, 3, 48);

		pos_y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - height*1.25f;
		infoPanel[3] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[3].setText("Full House");
		infoPanel[3].setTextInfo("3x same + 2x same");
		infoPanel[3].setTextMultiplier("Win: bet x7");
		infoPanel[3].setCardIDs(41, 42, 43, 48, 49);

		pos_y -= height;
		infoPanel[4] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[4].setText("Flush");
		infoPanel[4].setTextInfo("all same color");
		infoPanel[4].setTextMultiplier("Win: bet x5");
		infoPanel[4].setCardIDs(8, 20, 24, 32, 40);

		pos_y -= height;
		infoPanel[5] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[5].setText("Straight");
		infoPanel[5].setTextInfo("ascending order");
		infoPanel[5].setTextMultiplier("Win: bet x4");
		infoPanel[5].setCardIDs(12, 17, 20, 26, 31);

		pos_y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT - height*1.25f;
		infoPanel[6] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[6].setText("Three of a kind");
		infoPanel[6].setTextInfo("3x same");
		infoPanel[6].setTextMultiplier("Win: bet x3");
		infoPanel[6].setCardIDs(49, 50, 51, 5, 9);

		pos_y -= height;
		infoPanel[7] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[7].setText("Two Pairs");
		infoPanel[7].setTextInfo("2x same + 2x same");
		infoPanel[7].setTextMultiplier("Win: bet x2");
		infoPanel[7].setCardIDs(1, 2, 40, 41, 50);

		pos_y -= height;
		infoPanel[8] = new InfoMiniPanel(pos_x, pos_y, width, height);
		infoPanel[8].setText("One Pair");
		infoPanel[8].setTextInfo("Jacks or better");
		infoPanel[8].setTextMultiplier("Win: bet x1");
		infoPanel[8].setCardIDs(42, 43, 20, 26, 31);
		
		page = 0;
	}
	
	public void update(float delta){
	}
	
	public void draw(SpriteBatch batch){

		// Only the current page's content is drawn; the arrows below are drawn on every page.
		if(page == 0){
			txtGeneralInfo.draw(batch);
			txtInfo1.draw(batch);
			txtInfo2.draw(batch);
			txtInfo3.draw(batch);
			txtInfo4.draw(batch);
			txtInfo5.draw(batch);
		}else if(page == 1){
			infoPanel[0].draw(batch);
			infoPanel[1].draw(batch);
			infoPanel[2].draw(batch);
		}else if(page == 2){
			infoPanel[3].draw(batch);
			infoPanel[4].draw(batch);
			infoPanel[5].draw(batch);
		}else if(page == 3){
			infoPanel[6].draw(batch);
			infoPanel[7].draw(batch);
			infoPanel[8].draw(batch);
		}
		// Back is drawn on every page because on page 0 it exits the screen. Next is hidden on the
		// last page.
		btnArrowBack.draw(batch);
		
		if(page < 3){
			btnArrowNext.draw(batch);
		}
	}
	
	public void onTouchDown(float x, float y){
		if (btnArrowBack.onTouch(x, y)){
			btnArrowBack.setPressed(true);
		}
		// Next can only become pressed while page < 3. This keeps the increment in onTouchUp from
		// taking page past 3.
		if(page < 3){
			if(btnArrowNext.onTouch(x, y)){
				btnArrowNext.setPressed(true);
			}
		}
	}
	
	public void onTouchUp(float x, float y){
		// A press counts only if the release also lands on the same button. pressed is cleared
		// either way, so sliding off the button cancels the tap.
		if (btnArrowNext.isPressed()){
			if (btnArrowNext.onTouch(x, y)){
				page++;
			}
			btnArrowNext.setPressed(false);
		}
		if (btnArrowBack.isPressed()){
			if (btnArrowBack.onTouch(x, y)){
				// On page 0, back sets the exit flag instead of decrementing, so page never drops
				// below 0.
				if(page == 0){
					shouldExitHowToPlayScreen = true;
				}else{
					page--;
				}
			}
			btnArrowBack.setPressed(false);
		}
	}
	
	public boolean shouldExitHowToPlayScreen() {
		return shouldExitHowToPlayScreen;
	}

	public void setShouldExitHowToPlayScreen(boolean bool) {
		this.shouldExitHowToPlayScreen = bool;
	}
	
	/**
	 * Inner class so it can read the enclosing screen's assets. It draws one hand-ranking row:
	 * texts on the left 40%, five mini cards on the right.
	 */
	class InfoMiniPanel{
		public Vector2 position;
		public float width, height;
		public CenteredText txtStr, txtStrInfo, txtMultiplier;
		public float spacing;
		public float miniCardWidth, miniCardHeight;
		public int id1, id2, id3, id4, id5;
		public InfoMiniPanel(float x, float y, float width, float height) {
			this.position = new Vector2(x, y);
			this.width = width;
			this.height = height;
			
			// The name text takes the upper area, from 55% of the height up and 35% of the width
			// across, indented 5% from the left edge.
			txtStr = new CenteredText(x, y+height*0.55f, width*0.35f, height*0.35f, assets.fntInfoPanel2, assets);
			txtStr.setDoNotCenterX();
			txtStr.setOffsetX(width*0.05f);
			
			// The rule text sits to the right of the name, starting at 45% of the width, and is
			// centred in the remaining 55%.
			txtStrInfo = new CenteredText(x+width*0.45f, y+height*0.55f, width*0.55f, height*0.35f, assets.fntInfoPanel3, assets);
			
			// The payout text takes the lower 65% of the left 40%, using the same 5% indent as the
			// name.
			txtMultiplier = new CenteredText(x, y, width*0.40f, height*0.65f, assets.fntInfoPanelMultiplier, assets);
			txtMultiplier.setDoNotCenterX();
			txtMultiplier.setOffsetX(width*0.05f);
			
			spacing = width*0.03f;
			// Cards share the right 60% of the width after four spacing gaps. Example: a panel 450
			// wide gives spacing 13.5 and card width (450 - 180 - 54) / 5 = 43.2.
			miniCardWidth = (width-(width*0.4f)-(4.0f*spacing))/5.0f;
			miniCardHeight = height*0.4f;
			
		}
		
		/**
		 * Builds only txtStr, spanning the whole panel in the jackpot font; the card layout fields
		 * keep their defaults.
		 */
		public InfoMiniPanel(float x, float y, float width, float height, boolean jackpotPanel) {
			this.position = new Vector2(x, y);
			this.width = width;
			this.height = height;
			
			txtStr = new CenteredText(x, y, width, height, assets.fntInfoPanelJackPot, assets);
		}
		
		public void draw(SpriteBatch batch){
			batch.draw(assets.img_infoBack, getX(), getY(), getWidth(), getHeight());
			txtStr.draw(batch);
			txtStrInfo.draw(batch);
			if (txtMultiplier != null){
				txtMultiplier.draw(batch);
			}
			// Card i is placed at 40% of the width, plus i card widths, plus (1 + 0.5·i) spacings,
			// 12 units above the panel bottom. With width 450 the third card starts at x + 180 +
			// 86.4 + 27.
			batch.draw(assets.img_Cards.get(id1), getX()+(width*0.4f)+(miniCardWidth*0)+(1*spacing), getY()+12, miniCardWidth, miniCardHeight);

			batch.draw(assets.img_Cards.get(id2), getX()+(width*0.4f)+(miniCardWidth*1)+(1.5f*spacing), getY()+12, miniCardWidth, miniCardHeight);

			batch.draw(assets.img_Cards.get(id3), getX()+(width*0.4f)+(miniCardWidth*2)+(2*spacing), getY()+12, miniCardWidth, miniCardHeight);

			batch.draw(assets.img_Cards.get(id4), getX()+(width*0.4f)+(miniCardWidth*3)+(2.5f*spacing), getY()+12, miniCardWidth, miniCardHeight);

			batch.draw(assets.img_Cards.get(id5), getX()+(width*0.4f)+(miniCardWidth*4)+(3*spacing), getY()+12, miniCardWidth, miniCardHeight);
		}
		
		public void setText(String txt){
			txtStr.setText(txt);
		}
		
		public void setTextInfo(String txt){
			txtStrInfo.setText(txt);
		}
		
		public void setTextMultiplier(String txt){
			txtMultiplier.setText(txt);
		}

		public float getX() {
			return position.x;
		}

		public float getY() {
			return position.y;
		}

		public float getWidth() {
			return width;
		}

		public float getHeight() {
			return height;
		}

		public String getText() {
			return txtStr.getText();
		}
		
		/**
		 * Only stores the indexes; they are looked up in assets.img_Cards each time draw runs.
		 */
		public void setCardIDs(int id1, int id2, int id3, int id4, int id5){
			this.id1 = id1;
			this.id2 = id2;
			this.id3 = id3;
			this.id4 = id4;
			this.id5 = id5;
		}
	}
}
