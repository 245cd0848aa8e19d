/*
 * Starts the game. One 480x800 RGB_565 bitmap becomes the frame that AndroidGraphics draws into
 * and the render view shows, and AndroidInput listens on that view. All pictures and sounds are
 * loaded into the static Assets, then Menuru becomes the current screen before the view goes up.
 * From then on the activity forwards its lifecycle and the back key to the current screen, and
 * serves the screen's getters and ad calls.
 */
package com.cysarel.number;

import java.io.IOException;

import ads.InterstitialAd;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Bundle;

public class AndroidGame extends Activity implements Game {
	/**
	 * Package-visible so the render view can call update and present on it each frame; it must be
	 * set before setContentView, since onDraw reads it.
	 */
	Screen screen;
	private AndroidGraphics graphics;
	private AndroidInput input;
	private AndroidFileIO fileIO;
	private final InterstitialAd interstitial = new InterstitialAd();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
		AndroidFastRenderView renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		// The 480 and 800 must match the frame buffer's size, since touches are scaled to these
		// sizes.
		input = new AndroidInput(renderView, 480, 800);
		fileIO = new AndroidFileIO(this);
		try {
			loadAssets();
		} catch (IOException e) {
			// A missing asset stops start-up here instead of leaving null entries in Assets.
			throw new RuntimeException(e);
		}
		screen = new Menuru(this);
		setContentView(renderView);
	}

	private void loadAssets() throws IOException {
		Assets.menu = graphics.newPixmap("menu.png");
		Assets.soundon = graphics.newPixmap("soundon.png");
		Assets.soundoff = graphics.newPixmap("soundoff.png");
		Assets.help = graphics.newPixmap("help.png");
		Assets.about = graphics.newPixmap("about.png");
		Assets.submenu = graphics.newPixmap("submenu.png");
		Assets.fon5 = graphics.newPixmap("fon5.png");
		Assets.fon8 = graphics.newPixmap("fon8.png");
		Assets.fon10 = graphics.newPixmap("fon10.png");
		Assets.line10 = graphics.newPixmap("line10.png");
		Assets.gameover = graphics.newPixmap("gameover.png");
		Assets.pause = graphics.newPixmap("pause.png");
		Assets.numbers5 = graphics.newPixmap("numbers5.png");
		Assets.numbers8 = graphics.newPixmap("numbers8.png");
		Assets.numbers10 = graphics.newPixmap("numbers10.png");
		Assets.numbersxod = graphics.newPixmap("numbersxod.png");
		AssetManager assets = getAssets();
		Assets.fonmusic = new AndroidMusic(assets.openFd("fonmusic.ogg"));
		// Up to ten clicks can sound at once; SoundPool loads the click in the background, so it
		// is heard only after loading ends.
		SoundPool soundPool = new SoundPool.Builder().setMaxStreams(10).build();
		Assets.click = new AndroidSound(soundPool, soundPool.load(assets.openFd("click.ogg"), 1));
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		screen.pause();
		// Every pause reaches the screen, but the screen is disposed only when the activity is
		// closing, not when it just goes to the background.
		if (isFinishing()) screen.dispose();
	}

	// On the main menu the back key closes the game; elsewhere the screen takes it.
	@Override
	public void onBackPressed() {
		if (screen.exitbool) finish();
		else screen.onBackPressed();
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public void Zagruzka() {
		interstitial.load();
	}

	@Override
	public void displayInterstitial() {
		// Without a ready ad nothing is shown; Zagruzka is what loads one.
		if (interstitial.isLoaded()) interstitial.show();
	}
}
