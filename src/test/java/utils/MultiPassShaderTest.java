/*
 * Builds a renderable from a three-vertex, position-only mesh and an empty material, runs
 * MultiPassShader's init, begin and render under Harness's GL proxy, and checks that the draw
 * calls counted equal MultiPassShader.passes.
 */
package utils;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.utils.DefaultTextureBinder;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;

import org.junit.Test;

import belvalor.Harness;

public class MultiPassShaderTest {

    @Test
    public void everyPassIsDrawn() {
        Harness.start();
        Renderable renderable = new Renderable();
        renderable.meshPart.set("part", new Mesh(true, 3, 0, VertexAttribute.Position()), 0, 3, GL20.GL_TRIANGLES);
        renderable.material = new Material();
        MultiPassShader shader = new MultiPassShader(renderable, new DefaultShader.Config());
        shader.init();
        shader.begin(Cam.threeDCam, new RenderContext(new DefaultTextureBinder(DefaultTextureBinder.LRU)));
        // The count is taken after begin, so only the draws made during render and end are
        // compared.
        int before = Harness.draws;
        shader.render(renderable);
        shader.end();
        assertEquals(MultiPassShader.passes, Harness.draws - before);
    }
}
