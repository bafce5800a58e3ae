/*
 * Keeps the mob health bar settings in public static fields that the rest of the mod reads, and
 * moves them between those fields and a properties file. registerConfigs fills a ModConfigProvider
 * with each key, its default and a type name, requests a SimpleConfig named "mobhealthbarconfig"
 * with that provider, then copies every stored value into its field. changeConfig goes the other
 * way, writing the current field values over "mobhealthbarconfig.properties" in the Fabric config
 * directory. CONFIG is only assigned in registerConfigs, so that must run before anything reads
 * CONFIG.
 */
package drarivio.mobhealthbar.config;

import com.mojang.datafixers.util.Pair;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfigs {
    /**
     * Set by registerConfigs; assignConfigs reads every value from it, so it must be non-null
     * before assignConfigs runs.
     */
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;
    public static int SELECTED_HP_BAR = 1;
    public static int XPOS = 0;
    public static int YPOS = 0;
    public static int RENDER_DISTANCE = 2000;
    public static double SCALE_HP_BAR = 1;
    public static boolean SHOW_NAME = true;
    public static boolean SHOW_HP = true;
    public static boolean SHOW_ON_AGGRO = true;
    public static boolean TOGGLE = false;
    public static boolean SHOW_BAR = true;
    public static boolean SHOW_DAMAGED = false;
    public static boolean SHOW_HOVERED_MOB = false;
    public static String BLACKLIST = "ender_dragon";

    /**
     * Rebuilds the whole file from the fields, one key=value line per setting followed by a #type
     * | default note; for example SCALE_HP_BAR of 1 is written as mobhealthbar.hpbar.scale=1.0,
     * since a double concatenates with its decimal point.
     */
    public static void changeConfig() throws IOException {
        try{
            Path path = FabricLoader.getInstance().getConfigDir();
            String filename = "mobhealthbarconfig.properties";
            // Append is false, so every call replaces the file's previous contents rather than
            // adding to it.
            FileWriter fileWriter = new FileWriter(path+"/"+filename, false);
            // The second argument parses to false, so lines are buffered and reach the file when
            // close runs.
            PrintWriter printWriter = new PrintWriter(fileWriter, Boolean.parseBoolean("UTF-8"));

            printWriter.println("mobhealthbar.hpbar.selected="+ SELECTED_HP_BAR+" #int | default: 1");
            printWriter.println("mobhealthbar.hpbar.xpos="+XPOS+" #int | default: 0");
            printWriter.println("mobhealthbar.hpbar.ypos="+YPOS+" #int | default: 0");
            printWriter.println("mobhealthbar.hpbar.render_distance="+RENDER_DISTANCE+" #int | default: 2000");
            printWriter.println("mobhealthbar.hpbar.scale="+ SCALE_HP_BAR+" #double | default: 1.0d");
            printWriter.println("mobhealthbar.hpbar.toggle="+TOGGLE+" #boolean | default: true");
            printWriter.println("mobhealthbar.hpbar.show_name="+ SHOW_NAME+" #boolean | default: true");
            printWriter.println("mobhealthbar.hpbar.show_hp="+ SHOW_HP+" #boolean | default: true");
            printWriter.println("mobhealthbar.hpbar.show_on_aggro="+SHOW_ON_AGGRO+" #boolean | default: false");
            printWriter.println("mobhealthbar.hpbar.blacklist="+BLACKLIST+" #String | default: ender_dragon");
            printWriter.println("mobhealthbar.hpbar.bar="+SHOW_BAR+" #boolean | default: true");
            printWriter.println("mobhealthbar.hpbar.damaged="+SHOW_DAMAGED+" #boolean | default: false");
            printWriter.println("mobhealthbar.hpbar.hovered="+SHOW_HOVERED_MOB+" #boolean | default: false");

            printWriter.close();
        } catch (IOException e) {
            // An IOException from opening or writing is printed here rather than passed to the
            // caller.
            e.printStackTrace();
        }
    }

    public static void registerConfigs(){
        configs = new ModConfigProvider();
        // The provider is filled with its defaults before it is handed to SimpleConfig on the next
        // line.
        createConfigs();

        CONFIG = SimpleConfig.of("mobhealthbarconfig").provider(configs).request();

        // Runs last because it reads from CONFIG, which was only just assigned.
        assignConfigs();
    }

    /**
     * Registers 13 keys, each with its default value and a type name string; the keys are the same
     * ones read in assignConfigs and written in changeConfig.
     */
    private static void createConfigs(){
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.selected", 1),"int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.xpos", 0),"int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.ypos", 0),"int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.render_distance", 2000),"int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.scale", 1.0d),"double");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.toggle",true ),"boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.show_name",true ),"boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.show_hp", true),"boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.show_on_aggro", false ),"boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.blacklist", "ender_dragon"),"String");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.bar", true),"boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.damaged", false ),"boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.hovered", false),"boolean");
    }

    private static void assignConfigs(){
        SELECTED_HP_BAR = CONFIG.getOrDefault("mobhealthbar.hpbar.selected",1);
        XPOS = CONFIG.getOrDefault("mobhealthbar.hpbar.xpos",0);
        YPOS = CONFIG.getOrDefault("mobhealthbar.hpbar.ypos",0);
        RENDER_DISTANCE = CONFIG.getOrDefault("mobhealthbar.hpbar.render_distance",2000);
        SCALE_HP_BAR = CONFIG.getOrDefault("mobhealthbar.hpbar.scale",1.0d);
        TOGGLE = CONFIG.getOrDefault("mobhealthbar.hpbar.toggle",true);
        SHOW_NAME = CONFIG.getOrDefault("mobhealthbar.hpbar.show_name",true);
        SHOW_HP = CONFIG.getOrDefault("mobhealthbar.hpbar.show_hp",true);
        SHOW_ON_AGGRO = CONFIG.getOrDefault("mobhealthbar.hpbar.show_on_aggro",false);
        BLACKLIST = CONFIG.getOrDefault("mobhealthbar.hpbar.blacklist","ender_dragon");
        SHOW_BAR = CONFIG.getOrDefault("mobhealthbar.hpbar.bar",true);
        SHOW_DAMAGED = CONFIG.getOrDefault("mobhealthbar.hpbar.damaged",false);
        SHOW_HOVERED_MOB = CONFIG.getOrDefault("mobhealthbar.hpbar.hovered",false);

        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
