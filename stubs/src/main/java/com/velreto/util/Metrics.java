/* Stand-in for the stats service's client, which can't be reached from here: start() reports each graph's plotters through the plugin's logger instead of sending them. */
package com.velreto.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class Metrics {

	private final Plugin plugin;
	private final List<Graph> graphs = new ArrayList<>();

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public Graph createGraph(String name) {
		Graph graph = new Graph(name);
		graphs.add(graph);
		return graph;
	}

	public boolean start() {
		for (Graph graph : graphs) {
			for (Plotter plotter : graph.plotters) {
				plugin.getLogger().info("Metrics " + graph.name + ": " + plotter.getColumnName() + " = " + plotter.getValue());
			}
		}
		return true;
	}

	public static class Graph {

		private final String name;
		private final List<Plotter> plotters = new ArrayList<>();

		private Graph(String name) {
			this.name = name;
		}

		public void addPlotter(Plotter plotter) {
			plotters.add(plotter);
		}
	}

	public abstract static class Plotter {

		private final String name;

		public Plotter(String name) {
			this.name = name;
		}

		public abstract int getValue();

		public String getColumnName() {
			return name;
		}
	}
}
