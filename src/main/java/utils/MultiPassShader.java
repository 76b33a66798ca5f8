package utils;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;

public class MultiPassShader extends DefaultShader {

	public static int passes = 10;
	protected final int u_pass = register(new BaseShader.Uniform("u_pass"));

	public MultiPassShader(Renderable renderable, Config config) {
		super(renderable, config);
	}

	/**
	 * Pass 0 draws normally with u_pass 0; later passes draw the mesh part again with depth test
	 * LESS.
	 */
	@Override
	public void render(Renderable renderable) {
		// Render the first pass
		set(u_pass, 0f);
		super.render(renderable);
		context.setDepthTest(GL20.GL_LESS);

		// Draw the subsequent passes again with increasing values of u_pass
		if (has(u_pass)) {
			// Only when the program declares u_pass; with passes = 10 the values are 0.1 through
			// 0.9.
			context.setBlending(true, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			for (int i = 1; i < passes; i++) {
				set(u_pass, (float) i / passes);
				renderable.meshPart.render(program, false);
			}
		}
	}
}
