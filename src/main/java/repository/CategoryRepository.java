package repository;

import java.util.ArrayList;
import java.util.List;

import model.ShopCategory;

/**
 * The process's top-level shop categories, shown as the shop tab's first list.
 */
public final class CategoryRepository {
    private static final CategoryRepository INSTANCE = new CategoryRepository();

    private final List<ShopCategory> categories = new ArrayList<>();

    private CategoryRepository() {
    }

    public static CategoryRepository get() {
        return INSTANCE;
    }

    public List<ShopCategory> getCategories() {
        return categories;
    }
}
