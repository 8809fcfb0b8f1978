/*
 * Runs one level of the coin game. It builds a zero-gravity Box2D world and fills it with four
 * coins, four border bars, a hole and the pickups listed for the current level. Each frame it
 * draws everything and then advances the physics in fixed steps. A private contact listener sends
 * coin collisions to handlers that play sounds, change the score, mark entities dead or split the
 * moving coin into extra coins. loadEntities must run before render and moveCoin, because both use
 * the bars, the hole and coin 0. The caller polls isGameOver, which also takes away a life when a
 * shot ends without result.
 */
package com.lorvino.coininhole2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.entities.Bar;
import com.lorvino.coininhole2d.entities.BarModel;
import com.lorvino.coininhole2d.entities.BoardModel;
import com.lorvino.coininhole2d.entities.Bomb;
import com.lorvino.coininhole2d.entities.BombModel;
import com.lorvino.coininhole2d.entities.BonusPoint;
import com.lorvino.coininhole2d.entities.BonusPointModel;
import com.lorvino.coininhole2d.entities.Coin;
import com.lorvino.coininhole2d.entities.CoinModel;
import com.lorvino.coininhole2d.entities.Hole;
import com.lorvino.coininhole2d.entities.ModelFactory;
import com.lorvino.coininhole2d.entities.Multiplier;
import com.lorvino.coininhole2d.entities.MultiplierModel;
import com.lorvino.coininhole2d.entities.SpeedBooster;
import com.lorvino.coininhole2d.entities.SpeedBoosterModel;
import com.lorvino.coininhole2d.entities.SpeedDecreaser;
import com.lorvino.coininhole2d.entities.SpeedDecreaserModel;
import com.lorvino.coininhole2d.screens.BaseScreen;
import com.lorvino.coininhole2d.screens.GameStage;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.utils.Constants;
import com.lorvino.coininhole2d.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameRenderer {

	/**
	 * Position 0 holds the primary coin and positions 1 to 3 hold hidden coins; each coin's local
	 * index equals its position because addCoin passes coins.size() before adding.
	 */
	private List<Coin> coins = new ArrayList<Coin>();

	/**
	 * As with coins, each entity's local index is its list position, and the contact handlers use
	 * that index to look the entity up again.
	 */
	private List<Bomb> bombs = new ArrayList<Bomb>();
	private List<BonusPoint> bonusPoints = new ArrayList<BonusPoint>();
	private List<Multiplier> multipliers = new ArrayList<Multiplier>();
	private List<SpeedBooster> speedBoosters = new ArrayList<SpeedBooster>();
	private List<SpeedDecreaser> speedDecreasers = new ArrayList<SpeedDecreaser>();

	private Hole hole;
	private Bar leftVerticalBar,
				rightVerticalBar,
				topHorizontalBar,
				bottomHorizontalBar;

	/**
	 * Set by the caller when a shot begins; isGameOver clears it when a life is lost.
	 */
	private boolean gameStarted = false;
	/**
	 * The two thresholds are equal, so haveAllCoinsStopped sorts every live coin into exactly one
	 * of its two branches.
	 */
	private final float MIN_STOP_VELOCITY = 0.6f,
						STOP_VELOCITY = 0.6f;
	/**
	 * Frame time not yet spent on a physics step, carried into the next call of worldStep.
	 */
	private float accumulator = 0;

	/**
	 * Set only by coinInHole and never cleared here, so once true isGameOver keeps returning true.
	 */
	private boolean isCoinInHole = false;
	private CoinContactListener coinContactListener;
	/**
	 * Entity type of the last object any coin touched; a new contact with the same type, from any
	 * coin, is ignored by the contact listener.
	 */
	private String previousHitObject = "";

	private GameRendererCallbackListener listener;

	private final CoinInHole2D game;

	private OrthographicCamera camera;

	private World world;

	private SpriteBatch batch;

	private int worldIndex = 0; //Unique index of entity in world.

	private Sprite boardImageSprite;

	/**
	 * Registers the HUD stage before the gesture detector, so the HUD sees each input event first.
	 * The world is created with no gravity and with sleeping bodies allowed.
	 */
	public GameRenderer(GameRendererCallbackListener listener, GameStage hud, GestureDetector gestureDetector, CoinInHole2D game) {

		this.listener = listener;
		this.game = game;
		camera = Utils.getCamera(BaseScreen.VIRTUAL_WIDTH, BaseScreen.VIRTUAL_HEIGHT);
		world = new World(new Vector2(0, 0), true);

		coinContactListener = new CoinContactListener();
		world.setContactListener(coinContactListener);

		batch = new SpriteBatch();
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(hud);
		multiplexer.addProcessor(gestureDetector);
		Gdx.input.setInputProcessor(multiplexer);

		Texture t;
		try {
			// Tries to load the board texture with mipmaps; if that throws a GdxRuntimeException,
			// it loads the same file again without mipmaps.
			t = new Texture(Gdx.files.internal(game.getSelectedBoard().getTextureName()), true);
			t.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
		}catch (GdxRuntimeException e) {
			t = new Texture(Gdx.files.internal(game.getSelectedBoard().getTextureName()), false);
		}
		boardImageSprite = new Sprite(t);
		// The glass bar sizes are used for every board. The image starts one vertical-bar width
		// from the left and one horizontal-bar height from the bottom.
		boardImageSprite.setPosition(BarModel.GLASS_VERTICAL_BAR.getWidth(), BarModel.GLASS_HORIZONTAL_BAR.getHeight());
		// The size is the screen minus two bar thicknesses on each axis, so the image fills the
		// space inside the four borders.
		boardImageSprite.setSize(Constants.Box2DUtil.SCREEN_WIDTH - BarModel.GLASS_VERTICAL_BAR.getWidth() - BarModel.GLASS_VERTICAL_BAR.getWidth(), Constants.Box2DUtil.SCREEN_HEIGHT - BarModel.GLASS_HORIZONTAL_BAR.getHeight() - BarModel.GLASS_HORIZONTAL_BAR.getHeight());

	}

	/**
	 * Both kinds of coin start at the same fixed world point (12.5, 7.5). An unspawned coin gets
	 * an inactive body, so it takes no part in collisions until it is spawned.
	 */
	private Coin addCoin(Map<String, Sprite> sprites, boolean isSpawned) {
		Coin c;
		if(isSpawned) {
			c = Coin.getCoinInstance(CoinModel.PRIMARY_COIN.name(), world, new Vector2(12.5f, 7.5f),
					sprites.get(CoinModel.PRIMARY_COIN.name()), coins.size(), worldIndex++,
                    game.getSelectedBoard().getFrictionFactor());
		} else {
			c = Coin.getCoinInstance(CoinModel.MULTIPLIED_COIN.name(), world, new Vector2(12.5f, 7.5f),
					sprites.get(CoinModel.MULTIPLIED_COIN.name()), coins.size(), worldIndex++,
                    game.getSelectedBoard().getFrictionFactor());
		}
		c.setSpawned(isSpawned);
		c.getBody().setActive(isSpawned);
        c.setActivated(isSpawned);
		coins.add(c);

		return c;
	}

	/**
	 * The call order sets the indexes: moveCoin, isPrimaryCoinsDead and coinHitMultiplier all rely
	 * on the primary coin being at index 0. A four-way multiplier needs indexes 1 to 3.
	 */
	private void addCoins(Map<String, Sprite> sprites) {
		//primary coin
		addCoin(sprites, true);
		//These coins are not spawned until one of primary coin hits multiplier entity
		addCoin(sprites, false);
		addCoin(sprites, false);
		addCoin(sprites, false);
	}

	/**
	 * Any board other than the three matched leaves h and v null, so the v.name() call throws a
	 * NullPointerException. Left and right bars share the vertical sprite; top and bottom share
	 * the horizontal one.
	 */
	private void addBars(Map<String, Sprite> sprites) {
		BarModel h = null, v = null;
		if(game.getSelectedBoard() == BoardModel.GLASS) {
			h = BarModel.GLASS_HORIZONTAL_BAR;
			v = BarModel.GLASS_VERTICAL_BAR;
		} else if(game.getSelectedBoard() == BoardModel.METAL) {
			h = BarModel.METAL_HORIZONTAL_BAR;
			v = BarModel.METAL_VERTICAL_BAR;
		} else if(game.getSelectedBoard() == BoardModel.WOODEN) {
			h = BarModel.WOODEN_HORIZONTAL_BAR;
			v = BarModel.WOODEN_VERTICAL_BAR;
		}

		// Each bar takes the next worldIndex, so the bars' numbers come right after the four
		// coins' numbers.
		this.leftVerticalBar = Bar.getLeftBarInstance(h, v, world, sprites.get(v.name()), worldIndex++);
		this.rightVerticalBar = Bar.getRightBarInstance(h, v, world, sprites.get(v.name()), worldIndex++);
		this.topHorizontalBar = Bar.getTopBarInstance(h, v, world, sprites.get(h.name()), worldIndex++);
		this.bottomHorizontalBar = Bar.getBottomBarInstance(h, v, world, sprites.get(h.name()), worldIndex++);

	}

	/**
	 * Each key is upper-cased and tested with contains in a fixed order, so a key holding several
	 * entity names goes to the first matching branch. Keys that match nothing are skipped. The
	 * sprite is looked up with the key in its original case.
	 */
	public void loadEntities(Map<String, Sprite> sprites) {//Load all entities on to the board.
		addCoins(sprites);

		addBars(sprites);

		//Load other entities based on current level
		Map<String, List<Vector2>> boardEntities = game.getCurrentLevel().getBoardEntities();

		Set<String> uniqueBoardEntities = boardEntities.keySet();

		for(String e : uniqueBoardEntities) {
			Sprite sprite = sprites.get(e);
			List<Vector2> entityLocations = boardEntities.get(e);
			String entityName = e.toUpperCase();
			if(entityName.contains(Constants.PlayGame.HOLE_ENTITY)) {
				// Only the first location is used, and a later hole key replaces the earlier hole.
				addHole(entityName, entityLocations.get(0), sprite);
			} else if(entityName.contains(Constants.PlayGame.BOMB_ENTITY)) {
				addBomb(entityName, entityLocations, sprite);
			} else if(entityName.contains(Constants.PlayGame.BONUSPOINT_ENTITY)) {
				addBonusPoint(entityName, entityLocations, sprite);
			} else if(entityName.contains(Constants.PlayGame.MULTIPLIER_ENTITY)) {
				addMultiplier(entityName, entityLocations, sprite);
			} else if(entityName.contains(Constants.PlayGame.SPEEDBOOSTER_ENTITY)) {
				addSpeedBooster(entityName, entityLocations, sprite);
			} else if(entityName.contains(Constants.PlayGame.SPEEDDECREASER_ENTITY)) {
				addSpeedDecreaser(entityName, entityLocations, sprite);
			}
		}

		// The HUD is created only after every entity exists.
		this.listener.createHUD();
	}

	private void addHole(String entityName, Vector2 entityLocation, Sprite sprite) {
		hole = Hole.getHoleInstance(entityName, world, entityLocation, sprite, worldIndex++);
	}

	/**
	 * Each location gets its own bomb sharing one sprite. Local indexes count up from the list's
	 * current size, so bombs from several keys keep distinct indexes.
	 */
	private void addBomb(String entityName, List<Vector2> entityLocations, Sprite sprite) {
		for(Vector2 entityLocation : entityLocations) {
			Bomb b = Bomb.getBombInstance(entityName, world, sprite, bombs.size(), worldIndex++, entityLocation);
			bombs.add(b);
		}
	}

	private void addBonusPoint(String entityName, List<Vector2> entityLocations, Sprite sprite) {
		for(Vector2 entityLocation : entityLocations) {
			BonusPoint p = BonusPoint.getBonusPointInstance(entityName, world, sprite, bonusPoints.size(), worldIndex++, entityLocation);
			bonusPoints.add(p);
		}
	}

	private void addMultiplier(String entityName, List<Vector2> entityLocations, Sprite sprite) {
		for(Vector2 entityLocation : entityLocations) {
			Multiplier m = Multiplier.getMultiplierInstance(entityName, world, sprite, multipliers.size(), worldIndex++, entityLocation);
			multipliers.add(m);
		}
	}

	private void addSpeedBooster(String entityName, List<Vector2> entityLocations, Sprite sprite) {
		for(Vector2 entityLocation : entityLocations) {
			SpeedBooster s = SpeedBooster.getSpeedBoosterInstance(entityName, world, sprite, speedBoosters.size(), worldIndex++, entityLocation);
			speedBoosters.add(s);
		}
	}

	private void addSpeedDecreaser(String entityName, List<Vector2> entityLocations, Sprite sprite) {
		for(Vector2 entityLocation : entityLocations) {
			SpeedDecreaser s = SpeedDecreaser.getSpeedDecreaserInstance(entityName, world, sprite, speedDecreasers.size(), worldIndex++, entityLocation);
			speedDecreasers.add(s);
		}
	}

	/**
	 * Fixed-step loop. For instance, with a step of 0.02 s, a 0.05 s frame runs two steps and
	 * carries 0.01 s forward. A 2 s stall is clamped to 0.25 s, which is at most 12 steps, so a
	 * slow frame cannot snowball.
	 */
	private void worldStep(float deltaTime) {
		// fixed time step
		// max frame time to avoid spiral of death (on slow devices)
		float frameTime = Math.min(deltaTime, 0.25f);
		accumulator += frameTime;
		while (accumulator >= Constants.Box2DUtil.TIME_STEP) {
			world.step(Constants.Box2DUtil.TIME_STEP, Constants.Box2DUtil.VELOCITY_ITERATIONS, Constants.Box2DUtil.POSITION_ITERATIONS);
			accumulator -= Constants.Box2DUtil.TIME_STEP;
		}
	}

	/**
	 * Later draws appear on top of earlier ones. The board image therefore covers any part of the
	 * bars it overlaps, and the hole, coins and pickups sit above the board. Each pickup draws its
	 * effect before its own update.
	 */
	private void worldRender(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);// Clears the screen
		camera.update();//should do this after camera.x and camera.y update.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		topHorizontalBar.update(world, batch);
		bottomHorizontalBar.update(world, batch);
		leftVerticalBar.update(world, batch);
		rightVerticalBar.update(world, batch);

		boardImageSprite.draw(batch);

		hole.update(world, batch);
		for (Coin c : coins) {
			c.update(world, batch);
		}

		for(Bomb b : bombs) {
			b.renderEffect(batch, delta);
			b.update(world, batch);
		}

		for(BonusPoint p : bonusPoints) {
			p.renderEffect(batch, delta);
			p.update(world, batch);
		}

		for(Multiplier m : multipliers) {
			m.renderEffect(batch, delta);
			m.update(world, batch);
		}

		for(SpeedBooster b : speedBoosters) {
			b.renderEffect(batch, delta);
			b.update(world, batch);
		}

		for(SpeedDecreaser d : speedDecreasers) {
			d.renderEffect(batch, delta);
			d.update(world, batch);
		}

		batch.end();

	}

	/**
	 * Drawing comes before stepping, so each frame shows the positions from the previous step.
	 */
	public void render(float deltaTime) {
		worldRender(deltaTime);
		worldStep(deltaTime);
	}

	/**
	 * The world is freed first, then the batch, the board texture and each entity. world and batch
	 * end up null, so render must not be called afterwards.
	 */
	public void dispose() {
		world.dispose();
		if(batch != null) {
			batch.dispose();
			batch = null;
		}
		boardImageSprite.getTexture().dispose();
		if(coins != null) {
			for(Coin c : coins) {
				c.dispose();
			}
		}
		if(hole != null) {
			hole.dispose();
		}
		if(leftVerticalBar != null) {
			leftVerticalBar.dispose();
		}
		if(rightVerticalBar != null) {
			rightVerticalBar.dispose();
		}
		if(topHorizontalBar != null) {
			topHorizontalBar.dispose();
		}
		if(bottomHorizontalBar != null) {
			bottomHorizontalBar.dispose();
		}
		if(bombs != null) {
			for (Bomb b : bombs) {
				b.dispose();
			}
		}
		if(bonusPoints != null) {
			for (BonusPoint b : bonusPoints) {
				b.dispose();
			}
		}
		if(multipliers != null) {
			for (Multiplier m : multipliers) {
				m.dispose();
			}
		}
		if(speedBoosters != null) {
			for(SpeedBooster s : speedBoosters) {
				s.dispose();
			}
		}
		if(speedDecreasers != null) {
			for(SpeedDecreaser s : speedDecreasers) {
				s.dispose();
			}
		}
		world = null;
	}

	public boolean hasGameStarted() {
		return gameStarted;
	}

	public void setGameStarted(boolean gameStarted) {
		this.gameStarted = gameStarted;
	}

	/**
	 * The impulse is applied at the centre of mass, so it adds no spin, and the wake flag moves a
	 * sleeping body. An empty coin list makes get(0) throw.
	 */
	public void moveCoin(Vector2 impulse) {
		this.coins.get(0).getBody().applyLinearImpulse(impulse, this.coins.get(0).getBody().getWorldCenter(), true);
	}

	/**
	 * Only entities already marked dead can block the result, and only while their effect is still
	 * running. Empty lists give true. A break leaves just the current loop, but result stays
	 * false.
	 */
	private boolean areAllEffectsComplete() {
		boolean result = true;

		for (Bomb b : bombs) {//loop over all bombs and check if there are any active effects

			if (b.isDead() && !b.isEffectComplete()) {
				result = false;
				break;
			}
		}

		for (Multiplier m : multipliers) {//loop over all multipliers and check if there are any active effects

			if (m.isDead() && !m.isEffectComplete()) {
				result = false;
				break;
			}
		}

		for (BonusPoint p : bonusPoints) {//loop over all bonusPoints and check if there are any active effects

			if (p.isDead() && !p.isEffectComplete()) {
				result = false;
				break;
			}
		}

		for (SpeedBooster b : speedBoosters) {//loop over all speedBoosters and check if there are any active effects

			if (b.isDead() && !b.isEffectComplete()) {
				result = false;
				break;
			}
		}

		for(SpeedDecreaser d : speedDecreasers) {//loop over all speedDecreasers and check if there are any active effects

			if (d.isDead() && !d.isEffectComplete()) {
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * The game is over when any of three things holds: the primary coin is in the hole; the
	 * primary coin is dead or unspawned and no effect is running; or a shot has started, one life
	 * is left and all coins have stopped. Otherwise, a started shot whose coins and effects have
	 * all finished costs a life. For example, with 2 lives, stopped coins drop the count to 1 and
	 * show the play message. The next stopped shot then returns true with no further decrement.
	 */
	public boolean isGameOver() {

		boolean returnVal = false;
		boolean areAllEffectsComplete = areAllEffectsComplete();

		if(!isCoinInHole && !(isPrimaryCoinsDead() && areAllEffectsComplete) && !(gameStarted && game.getNumOfLivesRemaining() == 1 && haveAllCoinsStopped())) {

			// haveAllCoinsStopped may run twice in one call, and each run can zero the velocity of
			// slow coins.
			if (gameStarted && haveAllCoinsStopped() && areAllEffectsComplete) {//player lost a life
				game.decreaseNumOfLivesRemaining();
				gameStarted = false;
				listener.displayPlayNowMsg();
			}
		} else {
			returnVal = true;
		}


		return returnVal;
	}

	/**
	 * Returns true both when coin 0 is dead and when it was never spawned. An empty list makes
	 * get(0) throw instead of reaching the null check.
	 */
	private boolean isPrimaryCoinsDead() {
		boolean returnVal = true;
		if(this.coins.get(0) != null) {
			if (this.coins.get(0).isSpawned() && !this.coins.get(0).isDead()) {
				returnVal = false;
			}
		}
		return returnVal;
	}

	/**
	 * Dead coins are skipped. A live coin with both |vx| and |vy| at or below 0.6 is snapped to
	 * zero: (0.5, -0.3) becomes (0, 0). A coin at (0.7, 0) returns false and ends the loop, so
	 * later coins are not snapped on this call.
	 */
	private boolean haveAllCoinsStopped() {
		boolean returnVal = true;

		for(Coin c : coins) {
			if(c != null && !c.isDead()) {
				Vector2 linearVelocity = c.getBody().getLinearVelocity();
				float linearVelocityX = Math.abs(linearVelocity.x);
				float linearVelocityY = Math.abs(linearVelocity.y);

				if (linearVelocityX <= MIN_STOP_VELOCITY
						&& linearVelocityY <= MIN_STOP_VELOCITY) {
					c.setLinearVelocity(Vector2.Zero);
				} else if (linearVelocityX >= STOP_VELOCITY
						|| linearVelocityY >= STOP_VELOCITY) {//coin exists and its velocity is above STOP_VELOCITY. assume coin is still in the game
					returnVal = false;
					break;
				}
			}
		}

		return returnVal;
	}

	public boolean isCoinInHole() {
		return isCoinInHole;
	}

	/**
	 * createHUD is called at the end of loadEntities; displayPlayNowMsg is called after a lost
	 * life.
	 */
	public interface GameRendererCallbackListener {
		void createHUD();
		void displayPlayNowMsg();
	}

	/**
	 * Both the coin and the bomb are marked dead; the kill helpers do nothing if the entity is
	 * already dead.
	 */
	private void coinHitBomb(Box2DEntityUserData coinUserData, Box2DEntityUserData bombUserData) {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.BOMB);
		killCoin(coinUserData);
		killBomb(bombUserData);
	}

	/**
	 * The points are added before the dead check, so every call adds them.
	 */
	private void coinHitBonusPoint(Box2DEntityUserData bonusPointUserData) {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.BONUS_POINT);
		game.incrementScore(this.bonusPoints.get(bonusPointUserData.getLocalIndex()).getPointsGained());
		if(!this.bonusPoints.get(bonusPointUserData.getLocalIndex()).isDead()) {
			this.bonusPoints.get(bonusPointUserData.getLocalIndex()).setDead(true);
		}
	}

	/**
	 * Spawns the coin at the given index at the primary coin's position and angle,
	 * with the given starting velocity.
	 * @param index index of the coin to spawn
	 * @param velocity starting velocity of the spawned coin
     */
	private void activateCoin(int index, Vector2 velocity) {
		this.coins.get(index).setSpawned(true);
		this.coins.get(index).setStartingVelocity(velocity);
        // Position and angle are read from coin 0's body at the moment of the call, which is
        // during a contact callback. Only Coin setters are called here.
        this.coins.get(index).setStartingPosition(coins.get(0).getBody().getPosition());
        this.coins.get(index).setStartingAngle(coins.get(0).getBody().getAngle());
	}

	/**
	 * The split is based on the colliding coin's velocity. Two-way and four-way splits overwrite
	 * coin 0's velocity, while a three-way split leaves coin 0 unchanged. Example for two-way with
	 * velocity (10, 0): coin 0 gets about (9.66, -2.59) and coin 1 gets about (9.66, 2.59). Any
	 * other multiplyTo value spawns nothing. The multiplier is killed even if the coin was dead.
	 */
	private void coinHitMultiplier(Box2DEntityUserData coinUserData, Box2DEntityUserData multiplierUserData,
			String multiplierType) {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.MULTIPLIER);
		if (!coins.get(coinUserData.getLocalIndex()).isDead()) {
			int multiplyTo = ModelFactory.getMultiplyTo(multiplierType);
			Vector2 currentVelocity = this.coins.get(coinUserData.getLocalIndex()).getBody().getLinearVelocity();

			if(multiplyTo == 2) {
				// cpy keeps currentVelocity unchanged, because rotate works in place. Each
				// rotation, in degrees counterclockwise, therefore starts from the same vector.
				Vector2 newVelocity1 = currentVelocity.cpy().rotate(-15);
				Vector2 newVelocity2 = currentVelocity.cpy().rotate(15);

				this.coins.get(0).setLinearVelocity(newVelocity1);
				activateCoin(1, newVelocity2);

			} else if(multiplyTo == 3) {
				Vector2 newVelocity1 = currentVelocity.cpy().rotate(-15);
				Vector2 newVelocity2 = currentVelocity.cpy().rotate(15);
				activateCoin(1, newVelocity1);
				activateCoin(2, newVelocity2);
			} else if(multiplyTo == 4) {
				Vector2 newVelocity1 = currentVelocity.cpy().rotate(-10);
				Vector2 newVelocity2 = currentVelocity.cpy().rotate(-20);
				Vector2 newVelocity3 = currentVelocity.cpy().rotate(10);
				Vector2 newVelocity4 = currentVelocity.cpy().rotate(20);

				this.coins.get(0).setLinearVelocity(newVelocity1);
				activateCoin(1, newVelocity2);
				activateCoin(2, newVelocity3);
				activateCoin(3, newVelocity4);

			}
		}

		killMultiplier(multiplierUserData);
	}

	/**
	 * The coin's velocity is scaled by the booster's multiplier. The booster is used up only when
	 * a live coin hits it.
	 */
	private void coinHitSpeedBooster(Box2DEntityUserData coinUserData, Box2DEntityUserData speedBoosterUserData) {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.SPEED_BOOSTER);
		if(!this.coins.get(coinUserData.getLocalIndex()).isDead()) {
			this.coins.get(coinUserData.getLocalIndex()).changeLinearVelocity(this.speedBoosters.get(speedBoosterUserData.getLocalIndex()).getSpeedMultiplier());
			this.speedBoosters.get(speedBoosterUserData.getLocalIndex()).setDead(true);
		}

	}

	/**
	 * Each counted bar contact adds the level's bar score.
	 */
	private void coinHitBar() {//Increment score
		game.getSoundManager().play(SoundManager.CoinInHoleSound.BAR);
		game.incrementScore(game.getCurrentLevel().getBarHitScore());
	}

	/**
	 * Same rule as the booster, with the decreaser's multiplier.
	 */
	private void coinHitSpeedDecreaser(Box2DEntityUserData coinUserData, Box2DEntityUserData speedDecreaserUserData) {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.SPEED_DECREASER);
		if(!this.coins.get(coinUserData.getLocalIndex()).isDead()) {
			this.coins.get(coinUserData.getLocalIndex()).changeLinearVelocity(this.speedDecreasers.get(speedDecreaserUserData.getLocalIndex()).getSpeedMultiplier());
			this.speedDecreasers.get(speedDecreaserUserData.getLocalIndex()).setDead(true);
		}

	}

	/**
	 * The guard ensures setDead(true) is called only when the coin goes from alive to dead; the
	 * other kill helpers follow the same rule.
	 */
	private void killCoin(Box2DEntityUserData coinUserData) {
		if(!this.coins.get(coinUserData.getLocalIndex()).isDead()) {
			this.coins.get(coinUserData.getLocalIndex()).setDead(true);
		}
	}

	private void killBomb(Box2DEntityUserData bombUserData) {
		if(!this.bombs.get(bombUserData.getLocalIndex()).isDead()) {
			this.bombs.get(bombUserData.getLocalIndex()).setDead(true);
		}
	}

	private void killMultiplier(Box2DEntityUserData multiplierUserData) {
		if(!this.multipliers.get(multiplierUserData.getLocalIndex()).isDead()) {
			this.multipliers.get(multiplierUserData.getLocalIndex()).setDead(true);
		}
	}

	/**
	 * Only sets the flag; isGameOver reads it on its next call.
	 */
	private void coinInHole() {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.COIN_IN_HOLE);
		isCoinInHole = true;
	}

	/**
	 * Only beginContact does anything; the other callbacks are empty.
	 */
	private class CoinContactListener implements ContactListener {

		@Override
		public void endContact(Contact contact) {
		}

		@Override
		public void beginContact(Contact contact) {
			Body b1 = contact.getFixtureA().getBody();
			Body b2 = contact.getFixtureB().getBody();

			Box2DEntityUserData userData1 = (Box2DEntityUserData) b1.getUserData();
			Box2DEntityUserData userData2 = (Box2DEntityUserData) b2.getUserData();

			// Bodies without user data, on either side, are ignored.
			if(userData1 != null && userData2 != null) {

				// A coin is spotted by a case-insensitive "COIN" substring. When two coins touch,
				// this branch runs, no handler matches, and the second coin's type is still
				// recorded as the last hit.
				if (userData1.getEntityType().toUpperCase().contains("COIN")) {//b1 is coin
					// The repeat check is case-insensitive and shared by all coins, so two coins
					// hitting objects of the same type one after the other count once.
					if (!userData2.getEntityType().equalsIgnoreCase(previousHitObject)) {
						// These startsWith prefix checks are case-sensitive. A bomb is recognised
						// only by the BOMB1 prefix.
						if (userData2.getEntityType().startsWith(BombModel.BOMB1.name())) {
							coinHitBomb(userData1, userData2);
						} else if (userData2.getEntityType().startsWith(BonusPointModel.BONUSPOINT1.name()) ||
								userData2.getEntityType().startsWith(BonusPointModel.BONUSPOINT2.name()) ||
								userData2.getEntityType().startsWith(BonusPointModel.BONUSPOINT3.name())) {
							coinHitBonusPoint(userData2);
						} else if (userData2.getEntityType().startsWith(MultiplierModel.MULTIPLIER1.name()) ||
								userData2.getEntityType().startsWith(MultiplierModel.MULTIPLIER2.name()) ||
								userData2.getEntityType().startsWith(MultiplierModel.MULTIPLIER3.name())) {
							coinHitMultiplier(userData1, userData2, userData2.getEntityType());
						} else if(userData2.getEntityType().startsWith(SpeedBoosterModel.SPEEDBOOSTER1.name()) ||
								  userData2.getEntityType().startsWith(SpeedBoosterModel.SPEEDBOOSTER2.name())) {
							coinHitSpeedBooster(userData1, userData2);
						} else if(userData2.getEntityType().startsWith(SpeedDecreaserModel.SPEEDDECREASER1.name()) ||
										userData2.getEntityType().startsWith(SpeedDecreaserModel.SPEEDDECREASER2.name())) {
							coinHitSpeedDecreaser(userData1,userData2);
						} else if (userData2.getEntityType().toUpperCase().contains("BAR")) {
							coinHitBar();
						} else if (userData2.getEntityType().toUpperCase().contains(Constants.PlayGame.HOLE_ENTITY)) {
							// Only the primary coin counts as a win; any other coin that reaches
							// the hole is killed.
							if (userData1.getEntityType().equalsIgnoreCase(CoinModel.PRIMARY_COIN.name())) {
								coinInHole();
							} else {
								killCoin(userData1);
							}
						}
						// The type is recorded even when no handler matched.
						previousHitObject = userData2.getEntityType();
					}
				} else if (userData2.getEntityType().toUpperCase().contains("COIN")) {//b2 is coin
					if (!userData1.getEntityType().equalsIgnoreCase(previousHitObject)) {
						if (userData1.getEntityType().startsWith(BombModel.BOMB1.name())) {
							coinHitBomb(userData2, userData1);
						} else if (userData1.getEntityType().startsWith(BonusPointModel.BONUSPOINT1.name()) ||
								userData1.getEntityType().startsWith(BonusPointModel.BONUSPOINT2.name()) ||
								userData1.getEntityType().startsWith(BonusPointModel.BONUSPOINT3.name())) {
							coinHitBonusPoint(userData1);
						} else if (userData1.getEntityType().startsWith(MultiplierModel.MULTIPLIER1.name()) ||
								userData1.getEntityType().startsWith(MultiplierModel.MULTIPLIER2.name()) ||
								userData1.getEntityType().startsWith(MultiplierModel.MULTIPLIER3.name())) {
							coinHitMultiplier(userData2, userData1, userData1.getEntityType());
						} else if(userData1.getEntityType().startsWith(SpeedBoosterModel.SPEEDBOOSTER1.name()) ||
								  userData1.getEntityType().startsWith(SpeedBoosterModel.SPEEDBOOSTER2.name())) {
							coinHitSpeedBooster(userData2, userData1);
						} else if(userData1.getEntityType().startsWith(SpeedDecreaserModel.SPEEDDECREASER1.name()) ||
								  userData1.getEntityType().startsWith(SpeedDecreaserModel.SPEEDDECREASER2.name())) {
							coinHitSpeedDecreaser(userData2,userData1);
						} else if (userData1.getEntityType().toUpperCase().contains("BAR")) {
							coinHitBar();
						} else if (userData1.getEntityType().toUpperCase().contains(Constants.PlayGame.HOLE_ENTITY)) {
							if (userData2.getEntityType().equalsIgnoreCase(CoinModel.PRIMARY_COIN.name())) {
								coinInHole();
							} else {
								killCoin(userData2);
							}
						}
						previousHitObject = userData1.getEntityType();
					}
				}
			}
		}

		/**
		 * Contacts are not changed or disabled before Box2D solves them.
		 */
		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {

		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		}
	}
}
