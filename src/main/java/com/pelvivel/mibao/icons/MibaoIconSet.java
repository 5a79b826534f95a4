package com.pelvivel.mibao.icons;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public class MibaoIconSet implements ITypeface {
    /**
     * Shared by all instances; loaded once from the same asset file that FontLoader uses.
     */
    private static Typeface typeface = null;
    /**
     * Built on first use from the enum; never refreshed afterwards.
     */
    private static HashMap<String, Character> characters;

    @Override
    public String getFontName() {
        return "MibaoIcon";
    }

    /**
     * the current version of the font
     *
     * @return
     */
    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * the total icon count
     *
     * @return
     */
    @Override
    public int getIconCount() {
        // Counts unique names; no two enum constants share a name, so this equals the number of
        // constants.
        return getCharacters().size();
    }

    /**
     * the complete list of all icons
     *
     * @return
     */
    @Override
    public Collection<String> getIcons() {
        // Lists names in declaration order of the enum.
        Collection<String> icons = new LinkedList<String>();
        for (MibaoIcon value : MibaoIcon.values()) {
            icons.add(value.name());
        }
        return icons;
    }

    /**
     * the mapping prefix
     *
     * @return
     */
    @Override
    public String getMappingPrefix() {
        return "ico";
    }

    /**
     * get the typeface which represents this font
     *
     * @param context
     * @return
     */
    @Override
    public Typeface getTypeface(Context context) {
        Typeface newTypeFace = null;
        if (typeface == null) {
            try {
                // If loading fails, null is returned and the next call tries again.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
            } catch (Exception e) {
                return newTypeFace;
            }
        }
        return typeface;

    }

    /**
     * get the icon from the font by a given string
     *
     * @param key
     * @return
     */
    @Override
    public IIcon getIcon(String key) {
        // Throws IllegalArgumentException for an unknown name and NullPointerException for null.
        return MibaoIcon.valueOf(key);
    }

    /**
     * get all characters mapped to their names
     *
     * @return
     */
    @Override
    public HashMap<String, Character> getCharacters() {
        if (characters == null) {
            HashMap<String, Character> characterMapping = new HashMap<String, Character>();
            for (MibaoIcon icon : MibaoIcon.values()) {
                // Keys are constant names, so the duplicate code points still give separate
                // entries.
                characterMapping.put(icon.name(), icon.character);
            }
            characters = characterMapping;
        }
        return characters;
    }

    @Override
    public String getUrl() {
        return "";
    }


    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public String getAuthor() {
        return "Example Author";
    }
}
