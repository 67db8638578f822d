package tools.indexrecycleview.pinyin;

import com.altenex.propertymanagementhelper.bean.model.CityModel;

import java.util.Comparator;

/**
 * Orders cities by their index letter, "#" last, then by the spelling of their names.
 */
public class PinyinCityComparator implements Comparator<CityModel.CityEntity> {

    @Override
    public int compare(CityModel.CityEntity a, CityModel.CityEntity b) {
        return compareLetters(a.getSortLetters(), b.getSortLetters(), a.getName(), b.getName());
    }

    /** The rule the index lists share: by index letter with "#" last, then by spelling. */
    public static int compareLetters(String letterA, String letterB, String nameA, String nameB) {
        boolean otherA = "#".equals(letterA), otherB = "#".equals(letterB);
        if (otherA != otherB) return otherA ? 1 : -1;
        int byLetter = letterA.compareTo(letterB);
        if (byLetter != 0) return byLetter;
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(nameA).compareTo(parser.getSelling(nameB));
    }
}
