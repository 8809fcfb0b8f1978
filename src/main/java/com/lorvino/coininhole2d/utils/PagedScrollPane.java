package com.lorvino.coininhole2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * A horizontal scroll pane one page wide. When a swipe ends it settles on the page nearest to
 * where it stopped.
 */
public class PagedScrollPane extends ScrollPane {
	private final Table content;
	private boolean wasMoving = false;

	public PagedScrollPane() {
		super(null);
		content = new Table();
		setActor(content);
	}

	public void addPage(Actor page) {
		content.add(page).expandY().fillY();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isPanning() || isDragging() || isFlinging()) {
			wasMoving = true;
		} else if (wasMoving) {
			wasMoving = false;
			scrollToPage(getCurrentPage());
		}
	}

	/**
	 * The page whose centre is nearest to the centre of the view, or null while there is none.
	 */
	public Actor getCurrentPage() {
		float viewCentre = getScrollX() + getWidth() / 2;
		Actor nearest = null;
		float nearestDistance = Float.MAX_VALUE;
		SnapshotArray<Actor> pages = content.getChildren();
		for (Actor page : pages) {
			float distance = Math.abs(page.getX() + page.getWidth() / 2 - viewCentre);
			if (distance < nearestDistance) {
				nearest = page;
				nearestDistance = distance;
			}
		}
		return nearest;
	}

	public void scrollToSecondPage() {
		scrollToPage(content.getChildren().get(1));
	}

	public void scrollToThirdPage() {
		scrollToPage(content.getChildren().get(2));
	}

	private void scrollToPage(Actor page) {
		if (page != null) {
			validate();
			setScrollX(page.getX() + page.getWidth() / 2 - getWidth() / 2);
		}
	}

	/**
	 * One page wide: the widest page sets the width.
	 */
	@Override
	public float getPrefWidth() {
		float width = 0;
		for (Actor page : content.getChildren()) {
			width = Math.max(width, page instanceof Layout ? ((Layout) page).getPrefWidth() : page.getWidth());
		}
		return width;
	}
}
