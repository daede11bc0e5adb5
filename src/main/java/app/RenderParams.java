package app;

/** The chart's animation settings as the data renderers are given them; no renderer reads one yet. */
public class RenderParams {
}
