package photolist

/** The photo screen's gallery pick (PhotosScreen's photoStore), as its restart lambda names it. */
typealias PhotoListState = () -> Unit
